package pinset.io;

/**
 * Reads a parameter script: one "KEY: value" a line. The keyword a caller passes includes its
 * colon, and the first line that begins with it gives the value.
 */
public class ParameterScriptReader {

	private String[] line = new String[0];

	public ParameterScriptReader() {
	}

	public ParameterScriptReader(String fileName) {
		decodeString(TextFileToStringConverter.convertToString(fileName));
	}

	public void decodeString(String text) {
		line = text.split("\r\n|\r|\n");
	}

	/**
	 * Returns "" for a keyword with nothing after it, and null when no line has the keyword.
	 */
	public String readString(String keyword) {
		for (int i = 0; i < line.length; i++) {
			if (line[i].startsWith(keyword)) return line[i].substring(keyword.length()).trim();
		}
		return null;
	}

	// A keyword that no line has reads as 0.
	public double readDouble(String keyword) {
		String value = readString(keyword);
		return value == null ? 0 : Double.parseDouble(value);
	}

	public float readFloat(String keyword) {
		return (float)readDouble(keyword);
	}

	public long readLong(String keyword) {
		String value = readString(keyword);
		return value == null ? 0 : Long.parseLong(value);
	}

	public int readInteger(String keyword) {
		return (int)readLong(keyword);
	}

	public short readShort(String keyword) {
		return (short)readLong(keyword);
	}

	public byte readByte(String keyword) {
		return (byte)readLong(keyword);
	}
}
