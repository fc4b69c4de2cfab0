/*
 * Both public pairs end in one private reader. The overloads without an encoding use the
 * platform's default charset. An IOException from opening, reading or an unknown encoding name is
 * caught and becomes the empty string.
 */
package pinset.io;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * Reads a whole text file or URL into one string. A source that can't be read gives "".
 */
public class TextFileToStringConverter {

	public static String convertToString(String fileName) {
		return convertToString(fileName, Charset.defaultCharset().name());
	}

	public static String convertToString(String fileName, String encoding) {
		try {
			return convertToString(new FileInputStream(fileName), encoding);
		} catch (IOException e) {
			return "";
		}
	}

	public static String convertToString(URL url) {
		return convertToString(url, Charset.defaultCharset().name());
	}

	public static String convertToString(URL url, String encoding) {
		try {
			return convertToString(url.openStream(), encoding);
		} catch (IOException e) {
			return "";
		}
	}

	private static String convertToString(InputStream in, String encoding) throws IOException {
		// Closing here covers file and URL streams alike, even when the read fails part way.
		try (in) {
			return new String(in.readAllBytes(), encoding);
		}
	}
}
