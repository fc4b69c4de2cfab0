package pinset.io;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

/**
 * The Class VertexFileReader: is a class for enabling the reading of files
 * relating to vertexes. The format of a point data is simple, and consists of
 * numbers separated by spaces. Among points, there must be a blank line. A
 * polygon is formed from points in a file.
 */
public class VertexFileReader {

	/** The variable line_N. */
	private int line_N;

	/** The variable br. */
	private BufferedReader br;

	/**
	 * Instantiates a new VertexFileReader object.
	 */
	public VertexFileReader() {
	}

	/**
	 * Instantiates a new VertexFileReader object, which file is specified to.
	 * 
	 * @param filename
	 *            the filename of a vertex file
	 */
	public VertexFileReader(String filename) {
		open(filename);
	}

	/**
	 * Instantiates a new VertexFileReader object, which file URL is specified
	 * to.
	 * 
	 * @param fileURL
	 *            the file URL of a vertex file
	 */
	public VertexFileReader(URL fileURL) {
		open(fileURL);
	}

	/**
	 * Gets the line number of a vertex file.
	 * 
	 * @return the total number of lines
	 */
	public int getLineNumber() {
		return line_N;
	}

	/**
	 * Read double numbers from a line of a vertex file. If the line has blank
	 * inside, pass a data with 0.
	 * 
	 * @return the double numbers array from a line of a vertex file
	 */
	public double[] readDouble() {
		String line = "";
		try {
			line = br.readLine();
		} catch (IOException e) {
		}

		StringTokenizer st_1st = new StringTokenizer(line);
		int n_data = 0;
		while (st_1st.hasMoreTokens()) {
			st_1st.nextToken();
			n_data++;
		}
		double[] data = new double[n_data];
		StringTokenizer st = new StringTokenizer(line);
		try {
			for (int ist = 0; ist < n_data; ist++) {
				data[ist] = Double.parseDouble(st.nextToken());
			}
		} catch (NumberFormatException e) {
		}
		return data;
	}

	/**
	 * Read float numbers form a line of a vertex file. If the line has blank
	 * inside, pass a data with 0.
	 * 
	 * @return the float numbers array from a line of a vertex file
	 */
	public float[] readFloat() {
		String line = "";
		try {
			line = br.readLine();
		} catch (IOException e) {
		}

		StringTokenizer st_1st = new StringTokenizer(line);
		int n_data = 0;
		while (st_1st.hasMoreTokens()) {
			st_1st.nextToken();
			n_data++;
		}
		float[] data = new float[n_data];
		StringTokenizer st = new StringTokenizer(line);
		try {
			for (int ist = 0; ist < n_data; ist++) {
				data[ist] = Float.parseFloat(st.nextToken());
			}
		} catch (NumberFormatException e) {
		}
		return data;
	}

	/**
	 * Read long numbers from a line of a vertex file. If the line has blank
	 * inside, pass a data with 0.
	 * 
	 * @return the long numbers array from a line of a vertex file
	 */
	public long[] readLong() {
		String line = "";
		try {
			line = br.readLine();
		} catch (IOException e) {
		}

		StringTokenizer st_1st = new StringTokenizer(line);
		int n_data = 0;
		while (st_1st.hasMoreTokens()) {
			st_1st.nextToken();
			n_data++;
		}
		long[] data = new long[n_data];
		StringTokenizer st = new StringTokenizer(line);
		try {
			for (int ist = 0; ist < n_data; ist++) {
				data[ist] = Long.parseLong(st.nextToken());
			}
		} catch (NumberFormatException e) {
		}
		return data;
	}

	/**
	 * Read integer numbers from a line of a vertex file. If the line has blank
	 * inside, pass a data with 0.
	 * 
	 * @return the integer numbers array from a line of a vertex file
	 */
	public int[] readInteger() {
		String line = "";
		try {
			line = br.readLine();
		} catch (IOException e) {
		}

		StringTokenizer st_1st = new StringTokenizer(line);
		int n_data = 0;
		while (st_1st.hasMoreTokens()) {
			st_1st.nextToken();
			n_data++;
		}
		int[] data = new int[n_data];
		StringTokenizer st = new StringTokenizer(line);
		try {
			for (int ist = 0; ist < n_data; ist++) {
				data[ist] = Integer.parseInt(st.nextToken());
			}
		} catch (NumberFormatException e) {
		}
		return data;
	}

	/**
	 * Read short numbers from a line of a vertex file. If the line has blank
	 * inside, pass a data with 0.
	 * 
	 * @return the short numbers array from a line of a vertex file
	 */
	public short[] readShort() {
		String line = "";
		try {
			line = br.readLine();
		} catch (IOException e) {
		}

		StringTokenizer st_1st = new StringTokenizer(line);
		int n_data = 0;
		while (st_1st.hasMoreTokens()) {
			st_1st.nextToken();
			n_data++;
		}
		short[] data = new short[n_data];
		StringTokenizer st = new StringTokenizer(line);
		try {
			for (int ist = 0; ist < n_data; ist++) {
				data[ist] = Short.parseShort(st.nextToken());
			}
		} catch (NumberFormatException e) {
		}
		return data;
	}

	/**
	 * Read byte numbers from a line of a vertex file. If the line has blank
	 * inside, pass a data with 0.
	 * 
	 * @return the byte numbers array from a line of a vertex file
	 */
	public byte[] readByte() {
		String line = "";
		try {
			line = br.readLine();
		} catch (IOException e) {
		}

		StringTokenizer st_1st = new StringTokenizer(line);
		int n_data = 0;
		while (st_1st.hasMoreTokens()) {
			st_1st.nextToken();
			n_data++;
		}
		byte[] data = new byte[n_data];
		StringTokenizer st = new StringTokenizer(line);
		try {
			for (int ist = 0; ist < n_data; ist++) {
				data[ist] = Byte.parseByte(st.nextToken());
			}
		} catch (NumberFormatException e) {
		}
		return data;
	}

	/**
	 * Read strings from a line of a vertex file.
	 * 
	 * @return the string array from a line of a vertex file
	 */
	public String[] readString() {
		String line = "";
		try {
			line = br.readLine();
		} catch (IOException e) {
		}

		StringTokenizer st_1st = new StringTokenizer(line);
		int n_data = 0;
		while (st_1st.hasMoreTokens()) {
			st_1st.nextToken();
			n_data++;
		}
		String[] data = new String[n_data];
		StringTokenizer st = new StringTokenizer(line);
		for (int ist = 0; ist < n_data; ist++) {
			data[ist] = st.nextToken();
		}
		return data;
	}

	/**
	 * Tries to open the specified file.
	 * 
	 * @param filename
	 *            the filename
	 * @throws UncheckedIOException
	 *             if the file is not found
	 */
	public void open(String filename) {
		String txt = "";
		FileReader l_file;
		line_N = 0;
		try {
			l_file = new FileReader(filename);
			br = new BufferedReader(l_file);
			line_N = 0;
			while (br.readLine() != null) {
				line_N++;
			}
			br.close();
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		} catch (IOException e) {
		}
		try {
			l_file = new FileReader(filename);
			br = new BufferedReader(l_file);
		} catch (FileNotFoundException e) {
		}
	}

	/**
	 * Tries to open the specified file.
	 * 
	 * @param fileURL
	 *            the file URL
	 * @throws UncheckedIOException
	 *             if the file can't be reached
	 */
	public void open(URL fileURL) {
		URLConnection l_file;
		InputStream in;
		line_N = 0;
		try {
			l_file = fileURL.openConnection();
			in = l_file.getInputStream();
			br = new BufferedReader(new InputStreamReader(in));
			line_N = 0;
			while (br.readLine() != null) {
				line_N++;
			}
			br.close();
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		try {
			l_file = fileURL.openConnection();
			in = l_file.getInputStream();
			br = new BufferedReader(new InputStreamReader(in));
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * Closes the opened file.
	 */
	public void close() {
		try {
			br.close();
		} catch (IOException e) {
		}
	}
}
