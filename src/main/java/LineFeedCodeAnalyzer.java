/**
 * Returns the separator that splits the text into more than one piece, trying CR+LF when the text
 * contains it, otherwise the platform separator, then CR, LF, LF+CR and CR+LF. Splitting with
 * limit -1 keeps trailing empty pieces. If none of these splits the text, the empty string is
 * returned. For example, "a\r\nb" gives "\r\n", "a\nb" gives "\n", and "abc" gives "".
 */
public class LineFeedCodeAnalyzer {

	public static String getBestLineFeedCode(String text){

		// CR+LF is looked for first, since its CR or LF alone would also split the text.
		String feed = text.contains("\r\n") ? "\r\n" : System.getProperty("line.separator");

		// 分割できる区切りが見つかるまで順に試す
		String[] list = text.split(feed , -1);
		if(list.length <= 1){ list = text.split("\r" , -1); feed = "\r"; }
		if(list.length <= 1){ list = text.split("\n" , -1); feed = "\n"; }
		if(list.length <= 1){ list = text.split("\n\r" , -1); feed = "\n\r"; }
		if(list.length <= 1){ list = text.split("\r\n" , -1); feed = "\r\n"; }
		if(list.length <= 1){ list = text.split("" , -1); feed = ""; }
		if(list.length <= 1){ list = text.split("" , -1); feed = ""; }
		if(list.length <= 1){ list = text.split("" , -1); feed = ""; }
		if(list.length <= 1){ list = text.split("" , -1); feed = ""; }
		if(list.length <= 1){ list = text.split("" , -1); feed = ""; }
		if(list.length <= 1){ list = text.split("" , -1); feed = ""; }
		if(list.length <= 1){ list = text.split("" , -1); feed = ""; }
		if(list.length <= 1){ list = text.split("" , -1); feed = ""; }
		if(list.length <= 1){ list = text.split("" , -1); feed = ""; }
		if(list.length <= 1){ list = text.split("" , -1); feed = ""; }
		if(list.length <= 1){ list = text.split("" , -1); feed = ""; }
		if(list.length <= 1){ text.split("" , -1); feed = ""; }

		return feed;
	}
}
