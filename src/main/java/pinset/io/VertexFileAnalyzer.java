package pinset.io;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.security.AccessControlException;
import java.util.StringTokenizer;

/**
 * The Class VertexFileAnalyzer: analyses a vertex file, outputs vertexes and
 * as argument non delimited vertex text.
 */
public class VertexFileAnalyzer {

	// -------------------- Peoperty --------------------

	/** The first parameter, generally x, of a set (double) of vertex. */
	private double[][] got1stVertex;

	/** The second parameter, generally y, of a set (double) of vertex. */
	private double[][] got2ndVertex;

	/** The third parameter, generally z, of a set (double) of vertex. */
	private double[][] got3rdVertex;

	/** The fourth parameter of a set (double) of vertex. */
	private double[][] got4thVertex;

	/** The fifth parameter of a set (double) of vertex. */
	private double[][] got5thVertex;

	/** The sixth parameter of a set (double) of vertex. */
	private double[][] got6thVertex;

	// -------------------- Constructer --------------------

	/**
	 * Instantiates a new vertex file analyzer without loading a vertex file.
	 */
	public VertexFileAnalyzer() {
	}

	/**
	 * Instantiates a new vertex file analyzer and loads the files specified in
	 * the provided array.
	 * 
	 * @param filename
	 *            the filename array
	 */
	public VertexFileAnalyzer(String[] filename) {
		open(filename);
	}

	/**
	 * Instantiates a new vertex file analyzer and loads the specified file.
	 * 
	 * @param filename
	 *            the filename
	 */
	public VertexFileAnalyzer(String filename) {
		String[] filenames = { filename };
		open(filenames);
	}

	/**
	 * Instantiates a new vertex file analyzer and loads the files specified in
	 * the provided array.
	 * 
	 * @param fileURLs
	 *            the file url array
	 */
	public VertexFileAnalyzer(URL[] fileURLs) {
		open(fileURLs);
	}

	/**
	 * Instantiates a new vertex file analyzer and loads the specified file.
	 * 
	 * @param fileURL
	 *            the file url
	 */
	public VertexFileAnalyzer(URL fileURL) {
		URL[] fileURLs = { fileURL };
		open(fileURLs);
	}

	// -------------------- Accessor --------------------

	/**
	 * Gets the first parameter of vertexes.
	 * 
	 * @return the x
	 */
	public double[][] getX1() {
		return got1stVertex;
	}

	/**
	 * Gets the second parameter of vertexes.
	 * 
	 * @return the y
	 */
	public double[][] getX2() {
		return got2ndVertex;
	}

	/**
	 * Gets the third parameter of vertexes.
	 * 
	 * @return the z
	 */
	public double[][] getX3() {
		return got3rdVertex;
	}

	/**
	 * Gets the fourth parameter of vertexes.
	 * 
	 * @return the x4
	 */
	public double[][] getX4() {
		return got4thVertex;
	}

	/**
	 * Gets the fifth parameter of vertexes.
	 * 
	 * @return the x5
	 */
	public double[][] getX5() {
		return got5thVertex;
	}

	/**
	 * Gets the sixth parameter of vertexes.
	 * 
	 * @return the x6
	 */
	public double[][] getX6() {
		return got6thVertex;
	}

	// -------------------- Method --------------------

	/**
	 * Gets the maximum value of the specified provided array.
	 * 
	 * @param vertex
	 *            the vertex
	 * @return the maximum value
	 */
	public double getMaximumValue(double[][] vertex) {
		double max = -1.0E38;
		for (int i_comp = 0, n_comp = vertex.length; i_comp < n_comp; i_comp++) {
			for (int le = 0, n_le = vertex[i_comp].length; le < n_le; le++) {
				if (max < vertex[i_comp][le])
					max = vertex[i_comp][le];
			}
		}
		return max;
	}

	/**
	 * Gets the minimum value of array provided as argument.
	 * 
	 * @param vertex
	 *            the vertex
	 * @return the minimum value
	 */
	public double getMinimumValue(double[][] vertex) {
		double min = 1.0E38;
		for (int i_comp = 0, n_comp = vertex.length; i_comp < n_comp; i_comp++) {
			for (int le = 0, n_le = vertex[i_comp].length; le < n_le; le++) {
				if (min > vertex[i_comp][le])
					min = vertex[i_comp][le];
			}
		}
		return min;
	}

	// -------------------- Input (files) --------------------

	/**
	 * Open the specified file.
	 * 
	 * @param filename
	 *            the filename of the vertex file
	 */
	public void open(String filename) {
		String[] filenames = { filename };
		open(filenames);
	}

	/**
	 * Open the specified files. When multiple files are specified, a blank
	 * line is put between the files, so each file starts a new polygon.
	 * 
	 * @param filenames
	 *            the filenames
	 */
	public void open(String[] filenames) {
		String txt = "";
		FileReader l_file;
		BufferedReader br;
		StringBuffer sb;
		String encoding = System.getProperty("line.separator");
		int fn = filenames.length; // When an array for arguments is used.
		int[] line_N = new int[fn]; // When an array for arguments is used.
		// ----- Estimate line number.
		for (int i_file = 0; i_file < fn; i_file++) { // When an array for
														// arguments is used.
			try {
				l_file = new FileReader(filenames[i_file]); // When an array for
															// arguments is
															// used.
				br = new BufferedReader(l_file);
				line_N[i_file] = 0; // When an array for arguments is used.
				while (br.readLine() != null) {
					line_N[i_file]++; // When an array for arguments is used.
				}
				br.close();
				l_file = null; // Garbage-colection.
				br = null; // Garbage-colection.
			} catch (FileNotFoundException e) {
				error_VerteFileAnalyzer(DEAD_OF_FILE_NOT_FOUND,
						filenames[i_file]);
			} catch (IOException e) {
			}
		}
		// ----- Read main data.
		for (int i_file = 0; i_file < fn; i_file++) { // When an array for
														// arguments is used.
			try {
				l_file = new FileReader(filenames[i_file]); // When an array for
															// arguments is
															// used.
				br = new BufferedReader(l_file);
				sb = new StringBuffer(line_N[i_file] * (6 * 16) * 2); // byte/DouVa>FLAG/8
																		// v/(line*DV*space)/2
				for (int i_line = 0; i_line < line_N[i_file]; i_line++) {
					sb.append(br.readLine()).append(encoding);
				}

				if (i_file != (fn - 1)) {
					sb.append(encoding);
				}
				br.close();

				txt += new String(sb); // Connect to the next txt.

				l_file = null; // Garbage-colection.
				br = null; // Garbage-colection.
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		}
		decode(txt);
	}

	/**
	 * Open the specified file.
	 * 
	 * @param fileURL
	 *            the file URL of the vertex file
	 */
	public void open(URL fileURL) {
		URL[] fileURLs = { fileURL };
		open(fileURLs);
	}

	/**
	 * Open the specified files. When multiple files are specified, a blank
	 * line is put between the files, so each file starts a new polygon.
	 * 
	 * @param fileURLs
	 *            the file URLs
	 */
	public void open(URL[] fileURLs) {
		String txt = "";
		URLConnection l_file;
		InputStream is;
		BufferedReader br;
		StringBuffer sb;
		String encoding = System.getProperty("line.separator");
		int fn = fileURLs.length; // When an array for arguments is used.
		int[] line_N = new int[fn]; // When an array for arguments is used.
		// ----- Estimate line number.
		for (int i_file = 0; i_file < fn; i_file++) { // When an array for
														// arguments is used.
			try {
				l_file = fileURLs[i_file].openConnection();
				is = l_file.getInputStream();
				br = new BufferedReader(new InputStreamReader(is));
				line_N[i_file] = 0; // When an array for arguments is used.
				while (br.readLine() != null) {
					line_N[i_file]++; // When an array for arguments is used.
				}
				br.close();
				l_file = null; // Garbage-colection.
				is = null; // Garbage-colection.
				br = null; // Garbage-colection.
			} catch (FileNotFoundException e) {
				error_VerteFileAnalyzer(DEAD_OF_FILE_NOT_FOUND,
						fileURLs[i_file].toString());
			} catch (IOException e) {
			}
		}
		// ----- Read main data.
		for (int i_file = 0; i_file < fn; i_file++) { // When an array for
														// arguments is used.
			try {
				l_file = fileURLs[i_file].openConnection();
				is = l_file.getInputStream();
				br = new BufferedReader(new InputStreamReader(is));
				sb = new StringBuffer(line_N[i_file] * (6 * 16 * 2)); // byte/DouVa>FLAG/8
																		// v/(line*DV*space)/2
				for (int i_line = 0; i_line < line_N[i_file]; i_line++) {
					sb.append(br.readLine()).append(encoding);
				}

				if (i_file != (fn - 1)) {
					sb.append(encoding);
				}
				br.close();

				txt += new String(sb); // Connect to the next txt.

				l_file = null; // Garbage-colection.
				is = null; // Garbage-colection.
				br = null; // Garbage-colection.
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		}
		decode(txt);
	}

	// -------------------- Input (text) --------------------

	/**
	 * Executes the processing for the text of a vertex file with a delimiter.
	 * 
	 * @param vertexTXTwithDelimiter
	 *            the vertex text with a delimiter
	 */
	public void decode(String vertexTXTwithDelimiter) {

		// -----
		String lineFeedCode = getBestLineFeedCode(vertexTXTwithDelimiter);
		vertexTXTwithDelimiter += lineFeedCode;
		int n_comp = 1; // It means a next data string.

		String[] txt = vertexTXTwithDelimiter.split(lineFeedCode, -1);
		for (int i_line = 0, n_line = txt.length; i_line < n_line; i_line++) {
			StringTokenizer st = new StringTokenizer(txt[i_line]);
			if (!st.hasMoreTokens()) {
				n_comp += 1;
			}
		}
		n_comp += -1; // To avoide allow the last line space.

		int[] n_le = new int[n_comp];

		got1stVertex = new double[n_comp][1];
		got2ndVertex = new double[n_comp][1];
		got3rdVertex = new double[n_comp][1];
		got4thVertex = new double[n_comp][1];
		got5thVertex = new double[n_comp][1];
		got6thVertex = new double[n_comp][1];

		int i_comp;
		for (i_comp = 0; i_comp < n_comp; i_comp++) {
			n_le[i_comp] = 0;
		}
		i_comp = 0;

		for (int i_line = 0, n_line = txt.length; i_line < n_line; i_line++) {
			StringTokenizer st = new StringTokenizer(txt[i_line]);
			if (st.hasMoreTokens()) {
				n_le[i_comp] += 1;
			} else {
				got1stVertex[i_comp] = new double[n_le[i_comp]];
				got2ndVertex[i_comp] = new double[n_le[i_comp]];
				got3rdVertex[i_comp] = new double[n_le[i_comp]];
				got4thVertex[i_comp] = new double[n_le[i_comp]];
				got5thVertex[i_comp] = new double[n_le[i_comp]];
				got6thVertex[i_comp] = new double[n_le[i_comp]];
				i_comp++;
				if (i_comp < n_comp)
					n_le[i_comp] = 0;
			}
		}

		int i_line = 0;
		double x1, x2, x3, x4, x5, x6;
		for (i_comp = 0; i_comp < n_comp; i_comp++) {
			for (int le = 0; le < n_le[i_comp]; le++) {
				StringTokenizer st = new StringTokenizer(txt[i_line]);

				try {
					if (st.hasMoreTokens()) {
						x1 = Double.parseDouble(st.nextToken());
						got1stVertex[i_comp][le] = x1;
					} else {
						x1 = 0.0;
						got1stVertex[i_comp][le] = x1;
					}

					if (st.hasMoreTokens()) {
						x2 = Double.parseDouble(st.nextToken());
						got2ndVertex[i_comp][le] = x2;
					} else {
						x2 = 0.0;
						got2ndVertex[i_comp][le] = x2;
					}

					if (st.hasMoreTokens()) {
						x3 = Double.parseDouble(st.nextToken());
						got3rdVertex[i_comp][le] = x3;
					} else {
						x3 = 0.0;
						got3rdVertex[i_comp][le] = x3;
					}

					if (st.hasMoreTokens()) {
						x4 = Double.parseDouble(st.nextToken());
						got4thVertex[i_comp][le] = x4;
					} else {
						x4 = 0.0;
						got4thVertex[i_comp][le] = x4;
					}

					if (st.hasMoreTokens()) {
						x5 = Double.parseDouble(st.nextToken());
						got5thVertex[i_comp][le] = x5;
					} else {
						x5 = 0.0;
						got5thVertex[i_comp][le] = x5;
					}

					if (st.hasMoreTokens()) {
						x6 = Double.parseDouble(st.nextToken());
						got6thVertex[i_comp][le] = x6;
					} else {
						x6 = 0.0;
						got6thVertex[i_comp][le] = x6;
					}

				} catch (NumberFormatException e) {
				}
				i_line++;
			}
			i_line++;
		}
	}

	/** The carriage return code. */
	private static final String CR = "\r";

	/** The line feed code. */
	private static final String LF = "\n";

	/** The line feed followed by carriage return. */
	private static final String LF_CR = "\n\r";

	/** The carriage return followed by line feed. */
	private static final String CR_LF = "\r\n";

	/**
	 * Analyzes the string and returns linefeed code.
	 * 
	 * @param txt
	 *            the target string
	 * @return the linefeed code
	 */
	private String getBestLineFeedCode(String txt) {
		String encoding = System.getProperty("line.separator");
		txt += encoding;

		String[] split = txt.split(encoding, -1);

		// The appended separator alone makes two pieces, so a code is taken once it makes three.
		if (split.length <= 2) {
			split = txt.split(CR, -1);
			encoding = CR;
		}
		if (split.length <= 2) {
			split = txt.split(LF, -1);
			encoding = LF;
		}
		if (split.length <= 2) {
			split = txt.split(LF_CR, -1);
			encoding = LF_CR;
		}
		if (split.length <= 2) {
			split = txt.split(CR_LF, -1);
			encoding = CR_LF;
		}
		if (split.length <= 2) {
			split = txt.split("", -1);
			encoding = "";
		}
		if (split.length <= 2) {
			split = txt.split("", -1);
			encoding = "";
		}
		if (split.length <= 2) {
			split = txt.split("", -1);
			encoding = "";
		}
		if (split.length <= 2) {
			split = txt.split("", -1);
			encoding = "";
		}
		if (split.length <= 2) {
			split = txt.split("", -1);
			encoding = "";
		}
		if (split.length <= 2) {
			split = txt.split("", -1);
			encoding = "";
		}
		if (split.length <= 2) {
			split = txt.split("", -1);
			encoding = "";
		}
		if (split.length <= 2) {
			split = txt.split("", -1);
			encoding = "";
		}
		if (split.length <= 2) {
			split = txt.split("", -1);
			encoding = "";
		}
		if (split.length <= 2) {
			split = txt.split("", -1);
			encoding = "";
		}
		if (split.length <= 2) {
			split = txt.split("", -1);
			encoding = "";
		}
		if (split.length <= 2) {
			split = txt.split("", -1);
			encoding = "";
		}

		return encoding;
	}

	// -------------------- Error processing --------------------

	/** The status for System.exit, which tells of the error. */
	private final int DEAD_ = 1;

	/** The flag for file not found. */
	private final int DEAD_OF_FILE_NOT_FOUND = 3;

	/**
	 * Error processing during the vertex file analyzer operation.
	 * 
	 * @param flag
	 *            the flag: the program exits when DEAD_OF_FILE_NOT_FOUND is
	 *            assigned.
	 * @param errmessagePlus
	 *            the additional error message
	 */
	private void error_VerteFileAnalyzer(int flag, String errmessagePlus) {
		if (flag == DEAD_OF_FILE_NOT_FOUND) {
			System.out.println("-----------------------------------------");
			System.out.println("");
			System.out.println("");
			System.out
					.println("" + errmessagePlus);
			System.out.println("");
			try {
				System.exit(DEAD_);
			} catch (AccessControlException e) {
			}
		}
	}
}
