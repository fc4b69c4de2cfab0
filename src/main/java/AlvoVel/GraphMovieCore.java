/*
 * Base type whose frame and directory setters do nothing and whose getEndFrame returns 0.
 */
package AlvoVel;

public class GraphMovieCore{

	public void setGmovFileDirectoryPath(String gmovFileDirectoryPath){
	}

	public void setCurrentFrame(int currentFrame){
	}

	public int getEndFrame(){
		return 0;
	}

	public void dispose(){
	}
}
