/*
 * Renders registered 3D elements onto an offscreen AWT image as points, lines, circles, triangles,
 * quadrangles, text and images, and shades filled polygons by point and parallel light entries.
 * The request overloads unfold structures, models and nested arrays into single Element3DEG
 * entries. These go into a table that grows and shrinks in power-of-two stages, and cancel,
 * rmLight and format take entries out. A filled repaint copies each entry's four vertices from see
 * into absoluteList, derives centroids and depths, keeps entries inside the depth window and clip
 * rectangle, shades the visible polygons, sorts far to near and paints onto canvasGraphics before
 * asking the given Component to repaint. Edge mode skips shading, and wire mode also skips
 * clipping, culling and sorting. The per-slot arrays, light arrays and scratch fields are shared
 * state rewritten on every frame, and the repaint methods skip their work while processBusy is
 * set.
 */
package pinset.neomiks3d.renderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import pinset.neomiks3d.geometry.CoordinateSystem3DEG;
import pinset.neomiks3d.geometry.Element3DEG;
import pinset.neomiks3d.geometry.Model3DEG;
import pinset.neomiks3d.geometry.Structure3DEG;
import pinset.neomiks3d.geometry.Vector3DEG;

/**
 * <p><code>ScreenSystem3DEG</code> is a rendering 3 dimension object on 2 dimension image or Component.
 *    In this class, you can use simple procedural graphics way.
 *
 * @see CoordinateSystem3DEG
 */

public class ScreenSystem3DEG extends CoordinateSystem3DEG {
	/**
	 * Canvas size in pixels. makeGraphics creates the first canvas at this size and
	 * clearBackground fills exactly this rectangle, so the values must match the canvas;
	 * setScreenSize keeps the two in step.
	 */
	public int width = 640, height = 490;
	public double magnification = 1.0;
	/**
	 * Screen position of the view axis, computed once from the default size as (320, 245).
	 * setScreenSize recenters it and setScreenCenter overrides it. Every projection adds the
	 * scaled x to ox and subtracts the scaled y from oy.
	 */
	public int ox = this.width / 2, oy = this.height / 2;
	public Color bgcolor = Color.lightGray;
	/**
	 * Focal scale used by every projection: screen offset = coordinate * DissRate * magnification
	 * / -z. With the default value, a point at x = 1, z = -408 lands one pixel right of ox at
	 * magnification 1.
	 */
	public double DissRate = 408.0;
	
	public double[] camXYZ = { 0.0, 0.0, 0.0 };
	public double[] camAngle = { 0.0, 0.0, 0.0 };
	public int camD = 0;
	
	/**
	 * Depth window for setDrawRequest: an entry is drawn only when its Nearest z is strictly below
	 * nearlimit and strictly above farlimit. Visible space has negative z here, so a triangle
	 * whose closest vertex sits at z = -1.0 is dropped and one at z = -5.0 is kept.
	 */
	public double nearlimit = -2.10;
	public double farlimit = -100000000.0;
	/**
	 * Pixel bounds that each entry's projected anchor must lie strictly inside. They are fixed
	 * from the default 640 x 490 size when the object is built. Only setUDClipping and
	 * setLRClipping change them; setScreenSize does not.
	 */
	public int Uclip = 0 - 200000000;
	public int Dclip = this.height + 20000000;
	public int Lclip = 0 - 20000000;
	public int Rclip = this.width + 20000000;
	
	/**
	 * Ambient light color. addLightness reads only the first three entries and scales each by
	 * 0.00392, so 255 gives a factor of about 1.
	 */
	public int[] ambientLightRGB = { 255, 255, 255, 255 };
	
	/**
	 * Capacities of the element table with its per-slot arrays, and of the light arrays. The
	 * defaults are 8 = 2^3, which matches stage 3. The lower stage is half the capacity, and
	 * cancel shrinks a table once its count falls below it.
	 */
	private int polygonReserverCapacity = 8;
	private int lightReserverCapacity = 8;
	private int polygonReserverCapacity_lowerStage = 4;
	private int lightReserverCapacity_lowerStage = 4;
	private int polygonReserverStage = 3;
	private int lightReserverStage = 3;
	
	/**
	 * Supplies the acos used for the diffraction and specular terms in addLightness.
	 */
	FastTrigonometricFunctionGenerator ftfg = new FastTrigonometricFunctionGenerator();
	public java.awt.Image canvas;
	public Graphics canvasGraphics;
	
	public LightElement3DEG SUN;
	
	/**
	 * Per-slot shaded color, written by addLightness for visible triangles and quadrangles. Only
	 * the filled repaint path reads it; outlines and all other types use the element's own color.
	 */
	private Color[] 
		color;
	/**
	 * Per-slot view coordinates, indexed [slot][vertex 0..3][x, y, z] and rewritten on every frame
	 * by setAbsoluteList. All later stages read from here rather than from the elements.
	 */
	private double[][][] 
		absoluteList;
	/**
	 * Number of filled slots, light entries included; totalNumberOfLight counts just the lights
	 * among them.
	 */
	private int totalNumberOfPolygon = 0;
	/**
	 * Slot indices that passed setDrawRequest. Only the first requested entries are valid, and
	 * setPriority_comb reorders them into drawing order.
	 */
	private int[] requestChart;
	private int requested = 0;
	
	/**
	 * Per-slot centroid coordinates from setXYZRbuffer. Rbuffer holds the squared distance of that
	 * centroid from the view origin and is the sort key.
	 */
	private double[] Xbuffer;
	private double[] Ybuffer;
	private double[] Zbuffer;
	private double[] Rbuffer;
	
	/**
	 * Nearest holds the largest z among an entry's used vertices. The light arrays are indexed by
	 * the order in which lights appear in the element table. lightList and lightTarget rows are
	 * the very arrays held in absoluteList, not copies.
	 */
	private double[] Nearest;
	private double[][] lightList;
	private double[][] lightTarget;
	private double[] lightness;
	private Color[] lightColor;
	private int totalNumberOfLight = 0;
	private int[] lightType;
	
	/**
	 * Registered entries in request order. Slots below totalNumberOfPolygon are filled, and cancel
	 * nulls every slot above them.
	 */
	private Element3DEG[] element;	
	
	/**
	 * Scratch pixel coordinates and sizes shared by all draw helpers; they only hold values for
	 * the helper running at that moment.
	 */
	private int[] xPoints = new int[4];
	private int[] yPoints = new int[4];
	private double cx = 1.0, cy = 1.0, cr = 1.0, ch = 1.0, cw = 1.0, offx = 1.0, offy = 1.0; 
	private java.awt.Font drawfont = new java.awt.Font("Serif", Font.PLAIN, 20);
	
	/**
	 * Scratch reciprocal of -z for the vertex being projected.
	 */
	private double inv_stock = 1.0;
	
	/**
	 * When true, request grows and cancel shrinks the tables in power-of-two steps. When false,
	 * sizes stay fixed, and a request on a full table fails with ArrayIndexOutOfBoundsException
	 * when it stores into element.
	 */
	private boolean dinamicElementReserverSystemStatus = true;
	
	/**
	 * Constructs a ScreenSystem3DEG by initializing the components and creating the graphics configuration.
	 */
	
	public ScreenSystem3DEG() {
		// Builds every table at the default capacities (8 elements, 8 lights) and creates the 640
		// x 490 canvas.
		mkinit();
	}
	
	/**
	 * Construction of ScreenSystem3DEG class element
	 * Constructs a ScreenSystem3DEG by making the class elements
	 * 
	 * @param comp an awt or swing Component
	 */
	
	public ScreenSystem3DEG(java.awt.Component comp) {
		mkinit();
	}
	
	/**
	 * returns whether or not this by ScreenSystem3DEG class started is making processing of Image Generator.
	 * 
	 * @return returns true if it is making processing of Image Generator
	 */
	
	public boolean isBusy() {
		// True from the start to the end of any repaint3D*_NBG call; those methods check it and
		// skip the frame when it is already set.
		return this.processBusy;
	}
	
	public boolean isDinamicElementReserverSystem() {
		return this.dinamicElementReserverSystemStatus;
	}
	
	/**
	 * Takes effect on the next request or cancel; it does not resize the current tables.
	 */
	public void setDinamicElementReserverSystem(boolean bool) {
		this.dinamicElementReserverSystemStatus = bool;
	}
	
	/**
	 * Returns the smallest count with 2^count > n by doubling i from 1. For n = 7 the loop runs 1,
	 * 2, 4, 8 and returns 3. For n = 8 it goes on to 16 and returns 4. For n = 0 or below it
	 * returns 0, which gives a capacity of 1.
	 */
	private int getOptimizedReserverStage(int n) {
		int count = 0;
		int i = 1;
		while (i <= n) {
			i *= 2;
			count++;
		}
		return count;
	}
	
	public void setPolygonReserverCapacity(int capacity) {
		// Copies the current entries aside, reallocates element at the new size and puts back the
		// first min(old, new) entries. Shrinking below totalNumberOfPolygon would drop entries, so
		// callers pass a size above the count. The loop reads polygonReserverCapacity slots, so
		// element must be at least that long.
		Element3DEG[] buf = new Element3DEG[this.polygonReserverCapacity];
		for (int i = 0; i < this.polygonReserverCapacity; i++) {
			buf[i] = this.element[i];
		}
		this.element = new Element3DEG[capacity];
		int minlen = Math.min(this.polygonReserverCapacity, capacity);
		for (int i = 0; i < minlen; i++) {
			this.element[i] = buf[i];
		}
		buf = null;
		
		// The other per-slot arrays start empty at the new size. Each repaint refills them from
		// the elements before use, so this must not run while a repaint is in progress.
		this.absoluteList = new double[capacity][4][3];
		this.color = new Color[capacity];
		this.requestChart = new int[capacity];
		
		this.Xbuffer = new double[capacity];
		this.Ybuffer = new double[capacity];
		this.Zbuffer = new double[capacity];
		this.Rbuffer = new double[capacity];

		this.Nearest = new double[capacity];
		
		this.polygonReserverCapacity = capacity;
		// Integer halving: capacity 16 gives 8, and capacity 1 gives 0, at which point cancel can
		// no longer shrink the table.
		this.polygonReserverCapacity_lowerStage = capacity / 2;
	}
	
	public void setLightReserverCapacity(int capacity) {
		// Reallocates the light arrays without copying; setAbsoluteList refills them from the
		// light entries in the element table on every frame.
		this.lightList = new double[capacity][3];
		
		this.lightTarget = new double[capacity][3];
		this.lightType = new int[capacity];
		this.lightness = new double[capacity];
		this.lightColor = new Color[capacity];
		
		this.lightReserverCapacity = capacity;
		this.lightReserverCapacity_lowerStage = capacity / 2;
	}
	
	/**
	 * Sets the capacity to 2^stage by repeated doubling, so stage 4 gives 16. It does nothing when
	 * the stage is unchanged, even if the current capacity came from mkinit(int, int) and is not a
	 * power of two.
	 */
	public void setPolygonReserverStage(int stage) {
		if (stage != this.polygonReserverStage) {
			int capacity = 1;
			for (int i = 0; i < stage; i++) {
				capacity *= 2;
			}
			setPolygonReserverCapacity(capacity);
			this.polygonReserverStage = stage;
		}		
	}
	
	/**
	 * Same rule as setPolygonReserverStage, applied to the light arrays.
	 */
	public void setLightReserverStage(int stage) {
		if (stage != this.lightReserverStage) {
			int capacity = 1;
			for (int i = 0; i < stage; i++) {
				capacity *= 2;
			}
			setLightReserverCapacity(capacity);
			this.lightReserverStage = stage;
		}		
	}
	
	public int getTotalNumberOfPolygon() {
		return this.totalNumberOfPolygon;
	}
	
	public int getTotalNumberOfLight() {
		return this.totalNumberOfLight;
	}
	
	public int getPolygonReserverCapacity() {
		return this.polygonReserverCapacity;
	}
	
	public int getLightReserverCapacity() {
		return this.lightReserverCapacity;
	}
	
	public int getPolygonReserverStage() {
		return this.polygonReserverStage;
	}
	
	public int getLightReserverStage() {
		return this.lightReserverStage;
	}
	
	/**
	 * returns the 3 dimension Image picture
	 *
	 * @return the 3 dimension Image picture
	 */
	
	public Image getScreenImage() {
		// Returns the live canvas, which the next repaint draws over; after setScreenSize it is a
		// different image.
		return this.canvas;
	}
	
	public void setBackground(Color bgcolor) {
		this.bgcolor = bgcolor;
	}
	
	public Color getBackground() {
		return this.bgcolor;
	}
	
    /**
     * Sets the view magnification.
     *
     * @param m the view magnification
     */
	
	public void setMagnification(double m) {
		// Scales every projected offset from the screen center, so 2.0 doubles distances from (ox,
		// oy). Point radii, drawString text and text panel font sizes do not use it.
		this.magnification = m;
	}
	
    /**
     * Returns the current view magnification.
     *
     * @return the view magnification
     */
	
	public double getMagnification() {
		return this.magnification;
	}
	
    /**
	 * Makes the elements of ScreenSystem3DEG class.
	 */
	
	public void mkinit(int maxpolygon, int maxlight) {
		// A capacity that is not a power of two keeps its exact value. mkinit(10, 8) sets stages 4
		// and 3, so the element table holds 10 until the first growth, which jumps to 2^5 = 32.
		this.polygonReserverCapacity = maxpolygon;
		this.lightReserverCapacity = maxlight;
		// The stages follow the capacities, so a full table grows past them.
		this.polygonReserverStage = getOptimizedReserverStage(maxpolygon - 1);
		this.lightReserverStage = getOptimizedReserverStage(maxlight - 1);
		mkinit();
	}
	
    /**
	 * Makes the elements of ScreenSystem3DEG class.
	 */
	
	public void mkinit() {
		// Creates the canvas if none exists yet, then allocates every per-slot and light array at
		// the current capacities. The element table is replaced by an empty one, so entries
		// requested earlier are no longer referenced.
		this.setOrigin(0.0, 0.0, 0.0);		
		makeGraphics();
		
		this.color = new Color[this.polygonReserverCapacity];
		this.absoluteList = new double[this.polygonReserverCapacity][4][3];
		this.requestChart = new int[this.polygonReserverCapacity];
		
		this.Xbuffer = new double[this.polygonReserverCapacity];
		this.Ybuffer = new double[this.polygonReserverCapacity];
		this.Zbuffer = new double[this.polygonReserverCapacity];
		
		this.Rbuffer = new double[this.polygonReserverCapacity];
		this.Nearest = new double[this.polygonReserverCapacity];
		this.lightList = new double[this.lightReserverCapacity][3];
		this.lightTarget = new double[this.lightReserverCapacity][3];
		this.lightType = new int[this.lightReserverCapacity];
		this.lightness = new double[this.lightReserverCapacity];
		this.lightColor = new Color[this.lightReserverCapacity];
		this.element = new Element3DEG[this.polygonReserverCapacity];
	}
	
    /**
	 * Makes the screen disposal.
	 */
	
	public void mkclose() {
		// Releases the canvas graphics; canvasGraphics keeps the disposed object, so no repaint
		// should follow.
		this.canvasGraphics.dispose();
	}
	
	/**
	 * Creates the canvas image and its graphics if they do not exist yet.
	 */
	
	private void makeGraphics() {
		// The canvas is created only on the first call, so later mkinit calls keep the existing
		// image and its size.
		if (this.canvasGraphics == null) {
			this.canvas =  new IndependentImageGenerator().generateImage(this.width, this.height);
			this.canvasGraphics = this.canvas.getGraphics();
		}
	}
	
    /**
     * Sets the image size.
     *
	 * @param w the screen width
	 * @param h the screen height
	 */
	
	public void setScreenSize(int w, int h) {
		// Replaces the canvas with a new image of the given size, so earlier drawing is lost, and
		// recenters the view axis. The clip bounds keep their old values.
		this.canvas = new IndependentImageGenerator().generateImage(w, h);
		this.canvasGraphics = this.canvas.getGraphics();
		this.width = w;
		this.height = h;
		this.ox = w / 2;
		this.oy = h / 2;
	}
	
    /**
     * Gets the cosine of the angle between two vectors.
     */
	
	public double getCosin(double[] vecA, double[] vecB) {
		// Dot product divided by the product of the lengths. If either vector has zero length, the
		// double division yields NaN instead of throwing.
		double cos = (vecA[0] * vecB[0] + vecA[1] * vecB[1] + vecA[2] * vecB[2]) / 
			(Math.sqrt(vecA[0] * vecA[0] + vecA[1] * vecA[1] + vecA[2] * vecA[2]) * Math.sqrt(vecB[0] * vecB[0] + vecB[1] * vecB[1] + vecB[2] * vecB[2])); 
		return cos;
	}
	
    /**
     * <p> Gets the outer product vector of two vectors. </p>
     * 
     * @param vecA double arrays routed from origin, expressed with the independent X,Y,Z coordinates
     * @param vecB double arrays routed from origin, expressed with the independent X,Y,Z coordinates
     * @return outer product vector of vecA and vecB
     */
	
	public double[] getCross(double[] vecA, double[] vecB) {
		// Right-handed cross product: for x = (1,0,0) and y = (0,1,0) it returns (0,0,1).
		double[] ret = new double[3];
		ret[0] = (vecA[1] * vecB[2]) - (vecA[2] * vecB[1]);
		ret[1] = (vecA[2] * vecB[0]) - (vecA[0] * vecB[2]);
		ret[2] = (vecA[0] * vecB[1]) - (vecA[1] * vecB[0]);
		return ret;
	}
	
    /**
     * <p> Gets information about normal vector with magnitude of 1 and area. </p>
     * 
     * @param A first vertex of the triangle
     * @param B second vertex of the triangle
     * @param C third vertex of the triangle
     * @return An array as that : { i,j,k,area }
     */
	
	public double[] getNvector_e(double[] A, double[] B, double[] C) {
		// Computes (B - A) x (C - A) and divides it by its length. ret[3] is that length, which is
		// twice the triangle's area: A = (0,0,0), B = (2,0,0), C = (0,2,0) gives (0,0,1) and
		// ret[3] = 4 for a triangle of area 2.
		double[] ret = new double[4];
		ret[0] =  (B[1] - A[1]) * (C[2] - A[2]) - (B[2] - A[2]) * (C[1] - A[1]);
		ret[1] =  (B[2] - A[2]) * (C[0] - A[0]) - (B[0] - A[0]) * (C[2] - A[2]);
		ret[2] =  (B[0] - A[0]) * (C[1] - A[1]) - (B[1] - A[1]) * (C[0] - A[0]);
		double dstop =  Math.sqrt(ret[0] * ret[0] + ret[1] * ret[1] + ret[2] * ret[2]);
		// Collinear or coincident points give a zero cross product; returning a zero vector here
		// avoids 0/0 = NaN components.
		if (dstop != 0.0) {
			ret[0] /= dstop;
			ret[1] /= dstop;
			ret[2] /= dstop;
			ret[3] = dstop;
		} else {
			ret[0] = 0.0;
			ret[1] = 0.0;
			ret[2] = 0.0;
			ret[3] = dstop;
		}
		return ret;
	}
	
    /**
     * <p> Gets the normal vector of triangle. <br>
     *     This is the information before it is standarized.
     * </p>
     * 
     * @param A first vertex of the triangle
     * @param B second vertex of the triangle
     * @param C third vertex of the triangle
     * @return Vector information of normal vector.
     */
	
	public double[] getNvector(double[] A, double[] B, double[] C) {
		// Same cross product as getNvector_e, but not normalized. Its length is twice the
		// triangle's area, and its direction follows the winding A, B, C.
		double[] ret = new double[3];
		ret[0] =  (B[1] - A[1]) * (C[2] - A[2]) - (B[2] - A[2]) * (C[1] - A[1]);
		ret[1] =  (B[2] - A[2]) * (C[0] - A[0]) - (B[0] - A[0]) * (C[2] - A[2]);
		ret[2] =  (B[0] - A[0]) * (C[1] - A[1]) - (B[1] - A[1]) * (C[0] - A[0]);
		return ret;
	}
	
    /**
     * <p> Gets the normal vector of triangle. <br>
     *     This is the information before it is standarized.
     * </p>
     * 
     * @param v Value of coordinates as that { {A},{B},{C} } 
     * @return Vector information of normal vector.
     */
	
	public double[] getNvector(double[][] v) {
		// Uses only rows 0 to 2, so a quadrangle's fourth vertex has no effect on the result.
		return getNvector(v[0], v[1], v[2]);
	}
	
    /**
     * <p> Returns the linear combination num1 * vec1 + num2 * vec2. </p>
     * 
     * @return and vector.
     */
	
	public double[] andVector(int dim, double num1, double vec1[], double num2, double vec2[]) {
		// Both vectors need at least dim entries. For dim 3, num1 2, vec1 (1,0,0), num2 -1 and
		// vec2 (0,1,0), the result is (2,-1,0).
		double[] ret = new double[dim];
		int n = 0;
		while (n < dim) {
			ret[n] = num1 * vec1[n] + num2 * vec2[n];
			n++;
		}
		return ret;
	}
	
	public void format() {
		// Clears every slot and both counts, then returns the tables to stage 3 (capacity 8). If
		// the stage is already 3, the arrays keep their current size.
		int length = this.element.length;
		for (int i = 0; i < length; i++) {
			this.element[i] = null;
		}
		this.totalNumberOfPolygon = 0;
		this.totalNumberOfLight = 0;
		this.setPolygonReserverStage(3);
		this.setLightReserverStage(3);
	}
	
    /**
     * Requests an entry of body element.
     * 
     * @param part Target element.
     */
	
	public void request(Element3DEG part) {
		// Grows before storing: at 8 of 8 entries, stage 3 becomes 4 and the table grows to 16.
		// The light check runs before this part is counted, so with the dynamic system on, the
		// light arrays grow one step ahead of a new light.
		if (this.dinamicElementReserverSystemStatus) {
			if (this.totalNumberOfPolygon == this.polygonReserverCapacity) {
				this.setPolygonReserverStage(this.polygonReserverStage + 1);
			}
			if (totalNumberOfLight == this.lightReserverCapacity) {
				this.setLightReserverStage(this.lightReserverStage + 1);
			}
		}
		this.element[this.totalNumberOfPolygon] = part;
		this.totalNumberOfPolygon++;
		// types -1 and -2 are light elements
		if (part.type == -1 || part.type == -2) {
			this.totalNumberOfLight++;
		}
	}
	
    /**
	 * Requests one-dimension entry of entry of body element.
	 * 
	 * @param parts Target element.
	 */
	
	public void request(Element3DEG[] parts) {
		if (this.dinamicElementReserverSystemStatus) {
			// Grows once for the whole batch. With 5 entries stored and 10 incoming, the target is
			// getOptimizedReserverStage(15) = 4, a capacity of 16. Reaching the capacity exactly
			// also triggers growth, since 3 + 5 = 8 asks for stage 4.
			if (this.totalNumberOfPolygon + parts.length >= this.polygonReserverCapacity) {
				this.setPolygonReserverStage(this.getOptimizedReserverStage(this.totalNumberOfPolygon + parts.length));
			}
			if (this.totalNumberOfLight == this.lightReserverCapacity) {
				this.setLightReserverStage(this.lightReserverStage + 1);
			}
		}
		int eleNum = parts.length;
		// Each part still goes through the single-element request. That call counts lights and
		// grows again whenever a slot runs out, for instance when the batch target equals the
		// current stage.
		for (int i = 0; i < eleNum; i++) {
			this.request(parts[i]);
		}
	}
	
    /**
	 * <p>Requests two-dimension entry of entry of body element.</p>
	 * 
	 * @param part Target element.
	 */
	
	public void request(Element3DEG[][] part) {
		// Unfolds nested arrays level by level down to the single-element request; the Model3DEG
		// and Structure3DEG overloads below do the same through their element and model fields.
		int numNum = part.length;
		for (int i = 0; i < numNum; i++) {
			this.request(part[i]);
		}
	}
	
    /**
	 * Requests three-dimension entry of entry of body element.
	 * 
	 * @param part Target element.
	 */
	
	public void request(Element3DEG[][][] part) {
		int anbNum = part.length;
		for (int an = 0; an < anbNum; an++) {
			this.request(part[an]);
		}
	}
	
    /**
     * Requests an entry of model.
	 * 
	 * @param model Target model.
	 */
	
	public void request(Model3DEG model) {
		this.request(model.element);
	}
	
    /**
     * Entries 1 dimension model table.
	 * 
	 * @param model Target model.
	 */
	
	public void request(Model3DEG[] model) {
		int length = model.length;
		for (int i = 0; i < length; i++) {
			this.request(model[i]);
		}
	}
	
    /**
     * Entries 2 dimension model table.
	 * 
	 * @param model Target model.
	 */
	
	public void request(Model3DEG[][] model) {
		int length = model.length;
		for (int i = 0; i < length; i++) {
			this.request(model[i]);
		}
	}
	
    /**
     * Entries 3 dimension model table.
	 * 
	 * @param model Target model.
	 */
	
	public void request(Model3DEG[][][] model) {
		int length = model.length;
		for (int i = 0; i < length; i++) {
			this.request(model[i]);
		}
	}
	
    /**
     * Entries an entry of structure.
	 * 
	 * @param structure Target sturucture.
	 */
	
	public void request(Structure3DEG structure) {
		this.request(structure.model);
	}
	
    /**
     * Entries 1 dimension entry table of structure.
	 * 
	 * @param structure Target sturucture.
	 */
	
	public void request(Structure3DEG[] structure) {
		int length = structure.length;
		for (int i = 0; i < length; i++) {
			this.request(structure[i]);
		}
	}
	
    /**
     * Entries 2 dimension entry table of structure.
	 * 
	 * @param structure Target sturucture.
	 */
	
	public void request(Structure3DEG[][] structure) {
		int length = structure.length;
		for (int i = 0; i < length; i++) {
			this.request(structure[i]);
		}
	}
	
    /**
     * Entries 3 dimension entry table of structure.
	 * 
	 * @param structure Target sturucture.
	 */
	
	public void request(Structure3DEG[][][] structure) {
		int length = structure.length;
		for (int i = 0; i < length; i++) {
			this.request(structure[i]);
		}
	}
	
    /**
     * Cancels an entry of body element.
	 * 
	 * @param part Target element.
	 */
	
	public void cancel(Element3DEG part) {
		// Finds the first slot whose element equals part and lowers the light count for types -1
		// and -2. It then shifts later slots down by one, so the order is kept. When nothing
		// matches, only the shrink and null steps run.
		int totalPolygon = totalNumberOfPolygon;
		int length = this.element.length;
		for (int i = 0; i < totalPolygon; i++) {
			if (this.element[i].equals(part)) {
				if (this.element[i].type == -1 || this.element[i].type == -2) {
					this.totalNumberOfLight--;
				}
				for (int a = i; a < totalPolygon - 1; a++) {
					this.element[a] = this.element[a + 1];
				}
				this.totalNumberOfPolygon--;
				break;
			}
		}
		if (this.dinamicElementReserverSystemStatus) {
			// Shrinks to the smallest power of two above the count. With capacity 8 the lower
			// stage is 4, so dropping to 3 entries sets stage getOptimizedReserverStage(3) = 2, a
			// capacity of 4, and all 3 entries still fit.
			if (this.totalNumberOfPolygon < this.polygonReserverCapacity_lowerStage) {
				this.setPolygonReserverStage(this.getOptimizedReserverStage(this.totalNumberOfPolygon));
			}
			if (this.totalNumberOfLight < this.lightReserverCapacity_lowerStage) {
				this.setLightReserverStage(this.getOptimizedReserverStage(this.totalNumberOfLight));
			}
		}
		
		// Nulls every slot at or after the count, so the stale references left by the shift and by
		// the copy are not kept.
		int remainder = this.totalNumberOfPolygon;
		int emptyLength = this.element.length;
		while (remainder < emptyLength) {
			this.element[remainder] = null;
			remainder++;
		}
	}
	
    /**
     * Cancels an entry of 1 dimension body element.
	 * 
	 * @param parts Target element.
	 */
	
	public void cancel(Element3DEG[] parts) {
		// Treats parts as one contiguous run, in order, starting where parts[0] is found. It
		// removes parts.length entries from that point, and nothing when parts[0] is not found.
		int totalPolygon = this.totalNumberOfPolygon;
		int length = this.element.length;
		int cancelPolygonNumber = parts.length;
		int a = 0;
		int i = 0;
		while (i < totalPolygon) {
			if (this.element[i].equals(parts[0])) {
				a = i;
				break;
			}
			i++;
		}
		// When the search ends without a match, i equals the count, and the method returns before
		// touching any count or size.
		if (i == totalPolygon) {
			return;
		}
		// Counts the lights inside the run, so totalNumberOfLight stays equal to the number of
		// light entries left.
		for (int r = a; r < a + cancelPolygonNumber; r++) {
			if (this.element[r].type == -1 || this.element[r].type == -2) {
				this.totalNumberOfLight--;
			}
		}
		int b = a;
		// Moves each later entry back by the run length. With 10 entries, a run of 3 found at slot
		// 2 copies slots 5 to 9 into 2 to 6, leaving 7 entries.
		while (b < (totalPolygon - cancelPolygonNumber)) {
			this.element[b] = this.element[b + cancelPolygonNumber];
			b++;
		}
		this.totalNumberOfPolygon -= cancelPolygonNumber;
		
		if (this.dinamicElementReserverSystemStatus) {
			if (this.totalNumberOfPolygon < this.polygonReserverCapacity_lowerStage) {
				this.setPolygonReserverStage(this.getOptimizedReserverStage(this.totalNumberOfPolygon));
			}
			if (this.totalNumberOfLight < this.lightReserverCapacity_lowerStage) {
				this.setLightReserverStage(this.getOptimizedReserverStage(this.totalNumberOfLight));
			}
		}
		
		int remainder = this.totalNumberOfPolygon;
		int emptyLength = this.element.length;
		while (remainder < emptyLength) {
			this.element[remainder] = null;
			remainder++;
		}
	}
	
    /**
     * Cancels an entry of 2 dimension body element.
	 * 
	 * @param part Target element.
	 */
	
	public void cancel(Element3DEG[][] part) {
		// Each inner array is cancelled as its own run, so the rows may sit anywhere in the table
		// relative to each other.
		int numNum = part.length;
		for (int i = 0; i < numNum; i++) {
			cancel(part[i]);
		}
	}
	
    /**
     * Cancels an entry of 3 dimension body element.
	 * 
	 * @param part Target element.
	 */
	
	public void cancel(Element3DEG[][][] part) {
		int anbNum = part.length;
		for (int an = 0; an < anbNum; an++) {
			cancel(part[an]);
		}
	}
	
    /**
     * Cancels an entry of model.
	 * 
	 * @param model The information of model
	 */
	
	public void cancel(Model3DEG model) {
		this.cancel(model.element);
	}
	
    /**
     * Cancels an entry of 1 dimension model information.
	 * 
	 * @param model The information of model
	 */
	
	public void cancel(Model3DEG[] model) {
		int length = model.length;
		for (int i = 0; i < length; i++) {
			cancel(model[i]);
		}
	}
	
    /**
     * Cancels an entry of 2 dimension model information.
	 * 
	 * @param model The information of model
	 */
	
	public void cancel(Model3DEG[][] model) {
		int length = model.length;
		for (int i = 0; i < length; i++) {
			cancel(model[i]);
		}
	}
	
    /**
     * Cancels an entry of 3 dimension model information.
	 * 
	 * @param model The information of model
	 */
	
	public void cancel(Model3DEG[][][] model) {
		int length = model.length;
		for (int i = 0; i < length; i++) {
			cancel(model[i]);
		}
	}
	
    /**
     * Cancels an entry of structure information.
	 * 
	 * @param structure The information of structure.
	 */
	
	public void cancel(Structure3DEG structure) {
		this.cancel(structure.model);
	}
	
    /**
     * Cancels one-dimension entry of structure information.
	 * 
	 * @param structure The information of structure.
	 */
	
	public void cancel(Structure3DEG[] structure) {
		int length = structure.length;
		for (int i = 0; i < length; i++) {
			cancel(structure[i]);
		}
	}
	
    /**
     * Cancels 2 dimension entry of structure information.
	 * 
	 * @param structure The information of structure.
	 */
	
	public void cancel(Structure3DEG[][] structure) {
		int length = structure.length;
		for (int i = 0; i < length; i++) {
			cancel(structure[i]);
		}
	}
	
    /**
     * Cancels three-dimension entry of structure information.
	 * 
	 * @param structure The information of structure.
	 */
	
	public void cancel(Structure3DEG[][][] structure) {
		int length = structure.length;
		for (int i = 0; i < length; i++) {
			cancel(structure[i]);
		}
	}
	
	/**
	 * Removes slot k by shifting later slots down and nulling the last used one. It neither
	 * updates the light count nor shrinks the tables; rmLight adjusts the light count itself.
	 */
	private void rm(int k) {
		int length = totalNumberOfPolygon;
		int j = k;
		while (j < length - 1) {
			this.element[j] = this.element[j + 1];
			j++;
		}
		this.element[j] = null;
		this.totalNumberOfPolygon--;
	}
	
	public void rmLight() {
		int j = 0;
		// Removes every light entry. After a removal j stays put, because rm has shifted the next
		// entry into slot j.
		while (j < totalNumberOfPolygon) {
			if (this.element[j].type == -1 || 
				this.element[j].type == -2) {
				rm(j);
				this.totalNumberOfLight--;
				continue;
			}
			j++;
		}
	}
	
    /**
	 * <p>Set screen center of image canvas. <br>
	 *    (initial value is (320, 245) )
	 * </p>
	 * 
	 * @param x x-axis of X displacement
	 * @param y y-axis of Y displacement
	 */

    public void setScreenCenter(int x, int y) {
    	// Moves the view axis on the canvas; unlike setScreenSize, it does not touch the image.
    	this.ox = x;
    	this.oy = y;
	}
    
    /**
	 * Set the range of the clipping.
	 * 
	 * @param uppY Y coordinates inside the highest field of view (normally regarded as 0)
	 * @param downY Y coordinates inside the lowest field of view (for example, in the case of the visual range of 480, downside of clipping is usually already set at 480) 
	 */

    public void setUDClipping(int uppY, int downY) {
    	// Bounds are exclusive: with uppY 0 and downY 480, an anchor at y = 0 or y = 480 is
    	// rejected.
    	this.Uclip = uppY;
    	this.Dclip = downY;
	}
    
    /**
	 * Set the range of the clipping.
	 * 
	 * @param left X coordinates inside the leftmost field of view
	 * @param right X coordinates inside the rightmost field of view
	 */

    public void setLRClipping(int left, int right) {
    	this.Lclip = left;
    	this.Rclip = right;
	}
    
    /**
     * Setting the vision range of the clipping split of front and back.
     * 
	 * @param zN value which you approach and come and it turns pale
	 * @param zF value to go into the distance and turn pale
     */

    public void NFclip(double zN, double zF) {
    	// setDrawRequest requires zF < Nearest < zN, so zF must be below zN for any entry to pass.
    	this.nearlimit = zN;
    	this.farlimit = zF;
    }
    
    /**
     * Setting of near clip.
     * 
	 * @param zN value which you approach and come and it turns pale
     */
    
    public void setNearClipping(double zN) {
    	this.nearlimit = zN;
    }
    
    /**
     * Sets a clipper of far.
     * 
	 * @param zF value to go into the distance and turn pale
     */
    
    public void setFarClipping(double zF) {
    	this.farlimit = zF;
    }
    
    /**
     * Scratch element handed to see for each entry. Its vertices are copied out right after each
     * call because the next call reuses it.
     */
    Element3DEG projectedElement = new Element3DEG();
    int lightIndex = 0;
    
    /**
     * Fills absoluteList for every registered entry and rebuilds the light arrays from the light
     * entries in table order. lightIndex ends equal to the number of lights registered without a
     * null error.
     */
    private void setAbsoluteList() {
    	this.lightIndex = 0;
    	int l = 0;
    	while (l < totalNumberOfPolygon) {
    		see(element[l], projectedElement);
    		int i = 0;
    		while (i < 4) {
    			absoluteList[l][i][0] = projectedElement.vertex[i].x;
    			absoluteList[l][i][1] = projectedElement.vertex[i].y;
    			absoluteList[l][i][2] = projectedElement.vertex[i].z;
        		i++;
        	}
        	// If a light's info array is null, the exception comes after its position and target
        	// are stored but before lightIndex advances. The next light then overwrites that row,
        	// and the frame goes on.
        	try {
            	if ((element[l].type == -1 || element[l].type == -2)) {
            		// Stores references to the absoluteList rows: the light position is vertex 0
            		// and a parallel light's target is vertex 1 of its entry. Both are refreshed
            		// whenever absoluteList is rewritten.
            		lightList[lightIndex] = this.absoluteList[l][0];
            		lightTarget[lightIndex] = this.absoluteList[l][1];
            		lightness[lightIndex] = element[l].info[0];
            		lightType[lightIndex] = element[l].type;
            		lightColor[lightIndex] = element[l].color;
            		lightIndex++;
            	}
        	} catch (NullPointerException e) {}
        	l++;
        }
    }
    
	/**
	 * Inverse of getProjectedX for a known depth. With ox 320, screenX 420, z -408, DissRate 408
	 * and magnification 1 it returns 100 * 408 / 408 = 100, and getProjectedX maps (100, y, -408)
	 * back to 420.
	 */
	public double getReverseProjectedX(int screenX, double screenZ) {
		return ((double) screenX - this.ox) * -screenZ / this.DissRate / this.magnification;
	}
	
	/**
	 * The leading minus undoes the y flip of getProjectedY, so screen rows above oy give positive
	 * y.
	 */
	public double getReverseProjectedY(int screenY, double screenZ) {
		return -((double) screenY - this.oy) * -screenZ / this.DissRate / this.magnification;
	}
	
    /**
	 * Projected X coordinate with perspective.
	 */
    
    public int getProjectedX(Vector3DEG vec) {
    	// Truncates toward zero after adding ox. z must be negative for points in front, and z = 0
    	// makes the double division infinite.
    	return (int)(ox + vec.x * DissRate * magnification / -vec.z);
    }
    
    /**
	 * Projected Y coordinate with perspective.
	 */
    
    public int getProjectedY(Vector3DEG vec) {
    	// Screen y grows downward, so positive view y is subtracted from oy.
    	return (int)(oy - vec.y * DissRate * magnification / -vec.z);
    }
    
    /**
	 * Projected X coordinate without perspective.
	 */
    
    public int getProjectedX_nopers(double[] ret) {
    	// Expects a point already divided by depth, such as the output of setPerspective; only
    	// magnification and the screen center are applied here.
    	return (int)(ox + ret[0] * magnification);
    }
    
    /**
	 * Projected Y coordinate without perspective.
	 */
    
    public int getProjectedY_nopers(double[] ret) {
    	return (int)(oy - ret[1] * magnification);
    }
    
    /**
	 * Perspective projection of a point.
	 */
    
    public double[] setPerspective(double[] param) {
    	// Divides x and y by -z and scales them by DissRate, but applies neither magnification nor
    	// the screen center. z is kept so the point still carries its depth. With DissRate 408,
    	// (4, 2, -816) becomes (2, 1, -816).
    	double[] ret = new double[3];
    	ret[0] = param[0] * DissRate / -param[2];
    	ret[1] = param[1] * DissRate / -param[2];
    	ret[2] = param[2];
    	return ret;
    }
 
    private double[] getPersPoint(double[] param) {
    	return setPerspective(param);
    }
    
    /**
     * Projects all four vertices of a slot's row; callers in this class use only the first.
     */
    private double[][] getPersPoints(double[][] param) {
    	return new double[][] { getPersPoint(param[0]),
    							getPersPoint(param[1]),
    							getPersPoint(param[2]),
    							getPersPoint(param[3]) };
    }
    
    /**
     * Shades only the entries that passed setDrawRequest, and only types 3 and 4. It must run
     * after setAbsoluteList fills the light arrays and after setDrawRequest fills requestChart.
     */
    private void setLight(double[][][] abs) {
    	int eleNum = requested;
    	for (int i = 0; i < eleNum; i++) {
    		if (this.element[requestChart[i]].type == 3 ||
    			this.element[requestChart[i]].type == 4) {
    			addLightness(requestChart[i], this.element[requestChart[i]].color);
    		}
    	}
    }
    
    /**
     * Scratch vectors and factors shared by every addLightness call; each call sets what it reads
     * before using it.
     */
    double[] lowRGBA = new double[4];
    double[] nvec = new double[3];
    double[] lvec = new double[3];
    double[] refvec = new double[3];
    double cross = 0.0;
    double[] direct = new double[4];
    double[] diffract = new double[4];
    double[] diffuse = new double[4];
    double[] shin = new double[4];
    double[] ambient = new double[4];
    double[] emiss = new double[4];
    
    double rate;
    double urev;
    double scln;
    double cos = 0.0;
    double specularCos = 0.0;
    double cosPlus = 0.0;
    double[] lightRGBA = new double[4];
    double[] retRGBA = new double[] {0.0, 0.0, 0.0, 0.0};
    
    /**
     * Computes the shaded color of slot k from its base color, starting with ambient and emissive
     * terms. Each light then adds a directional, a diffraction and a diffuse term, plus a specular
     * blend toward the light color. Channels are clamped to 0..255 after each light, and the base
     * alpha is kept.
     */
    private void addLightness(int k, Color base) {
    	lowRGBA[0] = base.getRed();
    	lowRGBA[1] = base.getGreen();
    	lowRGBA[2] = base.getBlue();
    	lowRGBA[3] = base.getAlpha();
    	retRGBA[0] = 0.0;
    	retRGBA[1] = 0.0;
    	retRGBA[2] = 0.0;
    	retRGBA[3] = 0.0;
    	// Unnormalized normal from vertices 0 to 2 in view space; later formulas divide by its
    	// length, so only its direction counts.
    	nvec = getNvector(absoluteList[k][0], absoluteList[k][1], absoluteList[k][2]);
    	int c = 0;
    	while (c < 3) {
    		// Base 200 with ambient light 255 and element ambient 0.3 gives 200 * 0.9996 * 0.3,
    		// about 60. The emissive term adds base * emissive with no light factor.
    		ambient[c] = lowRGBA[c] *
    			(ambientLightRGB[c] * 0.00392) * // 1/255 => 0.00392
    			element[k].ambient;
    		emiss[c] = lowRGBA[c] * element[k].emissive;
    		retRGBA[c] += (ambient[c] + emiss[c]);
    		c++;
    	}
    	int i = 0;
    	// Runs over totalNumberOfLight entries, which requires setAbsoluteList to have found that
    	// many lights this frame.
    	while (i < totalNumberOfLight) {
    		lightRGBA[0] = lightColor[i].getRed();
    		lightRGBA[1] = lightColor[i].getGreen();
    		lightRGBA[2] = lightColor[i].getBlue();
    		lightRGBA[3] = lightColor[i].getAlpha();
    		// point light: direction from the triangle centroid to the light
    		if (lightType[i] == -1) {
    			// The centroid is the vertex sum times 0.333 rather than an exact division by 3,
    			// and a quadrangle's fourth vertex is left out.
    			lvec[0] = -(absoluteList[k][0][0] + absoluteList[k][1][0] + absoluteList[k][2][0]) * 0.333 + lightList[i][0];
    			lvec[1] = -(absoluteList[k][0][1] + absoluteList[k][1][1] + absoluteList[k][2][1]) * 0.333 + lightList[i][1];
    			lvec[2] = -(absoluteList[k][0][2] + absoluteList[k][1][2] + absoluteList[k][2][2]) * 0.333 + lightList[i][2];
    		}
    		// parallel light: direction from the light target to the light
    		if (lightType[i] == -2) {
    			lvec[0] = -lightTarget[i][0] + lightList[i][0];
    			lvec[1] = -lightTarget[i][1] + lightList[i][1] - 0.00001;
    			lvec[2] = -lightTarget[i][2] + lightList[i][2];
    		}
    		// Cosine between the light vector and the normal: 1 when the light lies straight along
    		// the normal, negative when it lies behind the face.
    		cos = (lvec[0] * nvec[0] + lvec[1] * nvec[1] + lvec[2] * nvec[2]) / 
    			Math.sqrt((lvec[0] * lvec[0] + lvec[1] * lvec[1] + lvec[2] * lvec[2]) * (nvec[0] * nvec[0] + nvec[1] * nvec[1] + nvec[2] * nvec[2])); 
    		// refvec is lvec reflected about the normal, 2 (n . l) / |n|^2 * n - l; thanks to the
    		// urev factor, n does not need to be normalized.
    		cross = (nvec[0] * lvec[0] + nvec[1] * lvec[1] + nvec[2] * lvec[2]);
    		urev = 1 / (nvec[0] * nvec[0] + nvec[1] * nvec[1] + nvec[2] * nvec[2]);
    		scln = 2 * cross * urev;
    		refvec[0] = scln * nvec[0] - lvec[0];
    		refvec[1] = scln * nvec[1] - lvec[1];
    		refvec[2] = scln * nvec[2] - lvec[2];
    		// Cosine between the reflected ray and the +z axis, which points from the negative-z
    		// scene back toward the view plane.
    		specularCos = 
    			refvec[2] / Math.sqrt(refvec[0] * refvec[0] + refvec[1] * refvec[1] + refvec[2] * refvec[2]);
    		// Faces turned away from this light get no directional term, but the diffraction and
    		// diffuse terms below still apply.
    		if (cos < 0.0) {
    			cosPlus = 0.0;
    		} else {
    			cosPlus = cos;
    		}
    		// Angles in radians, used for the diffraction falloff and the specular window.
    		double co = ftfg.acos(cos);
        	double sco = ftfg.acos(specularCos);
        	c = 0;
        	while (c < 3) {
        		// Base 200, light 255, directional 0.5, cos 0.8 and lightness 1 give 200 * 0.9996
        		// * 0.5 * 0.8, adding about 80 to the channel.
        		direct[c] = lowRGBA[c] *
        			(lightRGBA[c] * 0.00392) *	// 1/255 => 0.00392
	    			element[k].directional * cosPlus * lightness[i];
    				
      		// Falls linearly with the angle co: at co = 0 the factor is 1, and at co = 1 radian it
      		// is 0.841.
      		diffract[c] = lowRGBA[c] *
      			(lightRGBA[c] * 0.00392) *	// 1/255 => 0.00392
    			element[k].diffractional * (1.0 - co * 0.159) * lightness[i];
        		// Independent of direction: every light adds base * light color * diffuse *
        		// lightness.
        		diffuse[c] = lowRGBA[c] *
        			(lightRGBA[c] * 0.00392) *	// 1/255 => 0.00392
	    			element[k].diffuse * lightness[i];
        		
        		retRGBA[c] += (direct[c] + diffract[c] + diffuse[c]);
        		// The specular blend applies only when sco is under optimumAngle and optimumAngle
        		// is under 1.57079632. rate falls from shininess * lightness at sco = 0 to 0 at
        		// sco = optimumAngle. With optimumAngle 0.5, sco 0.25, shininess 1 and lightness
        		// 1, rate = cos(0.785) = 0.707, so a channel of 100 under light 255 becomes 255 *
        		// 0.707 + 100 * 0.293, about 210.
        		if (element[k].optimumAngle > sco) {
        			if (element[k].optimumAngle < 1.57079632) {
        				rate = element[k].shininess * lightness[i] * 
        					Math.cos(1.570796 / element[k].optimumAngle * sco);
        				retRGBA[c] = lightRGBA[c] * rate + retRGBA[c] * (1.0 - rate);
        			}
        		}
        		// Clamping after each light means a later light starts from an already capped
        		// value. The (int) cast below then truncates, so 209.6 becomes 209.
        		if (retRGBA[c] > 255.0) {
        			retRGBA[c] = 255.0;
        		} else if (retRGBA[c] < 0.0) {
        			retRGBA[c] = 0.0;
        		}
        		c++;
        	}
        	i++;
        }
    	// Alpha comes from the base color alone; the lights change only red, green and blue.
    	color[k] = new Color((int)retRGBA[0], (int)retRGBA[1], (int)retRGBA[2], (int)lowRGBA[3]);
    }    
    
    public void repaint3D(java.awt.Component comp) {
		// Fills the canvas with bgcolor first, then draws. The clear happens even when a render is
		// already running and the draw step is skipped.
		this.canvasGraphics = clearBackground();
		repaint3D_NBG(comp);
    }
    
    public void repaint3D_WIRE(java.awt.Component comp) {
		this.canvasGraphics = clearBackground();
		repaint3D_WIRE_NBG(comp);
    }
    
    public void repaint3D_EDGE(java.awt.Component comp) {
		this.canvasGraphics = clearBackground();
		repaint3D_EDGE_NBG(comp);
    }
    
    public boolean processBusy = false;
    /**
     * Full shaded render without clearing. It projects, computes centroids, culls and clips,
     * shades, sorts far to near, then paints each entry by type over what the canvas already shows
     * and asks comp to repaint. Light entries (types -1 and -2) never reach the draw loop, and
     * unknown types are skipped.
     */
    public void repaint3D_NBG(java.awt.Component comp) {
    	// A call made while processBusy is true returns at once without drawing.
    	if (this.processBusy == false) {
    		this.processBusy = true;
	    	try {
	    		try {
			        setAbsoluteList();
			        setXYZRbuffer();
			        setDrawRequest();
			        setLight(this.absoluteList);
					int qr = 0;
					// Sorting after shading works because colors are stored per slot, not per
					// position in requestChart.
					setPriority_comb();
		    		while (qr < requested) {
		        		int r = requestChart[qr];
			        	// Quadrangles are filled inline with the shaded color, in the same steps
			        	// as fillQuadrangle.
			        	if (this.element[r].type == 4) {
		        			inv_stock = 1.0 / -this.absoluteList[r][0][2];
			        		xPoints[0] = ox + (int)(DissRate * absoluteList[r][0][0] * inv_stock * magnification);
			        		yPoints[0] = oy - (int)(DissRate * absoluteList[r][0][1] * inv_stock * magnification);
			        		
		        			inv_stock = 1.0 / -this.absoluteList[r][1][2];
			        		xPoints[1] = ox + (int)(DissRate * absoluteList[r][1][0] * inv_stock * magnification);
			        		yPoints[1] = oy - (int)(DissRate * absoluteList[r][1][1] * inv_stock * magnification);
			        		
		        			inv_stock = 1.0 / -this.absoluteList[r][2][2];
			           		xPoints[2] = ox + (int)(DissRate * absoluteList[r][2][0] * inv_stock * magnification);
			           		yPoints[2] = oy - (int)(DissRate * absoluteList[r][2][1] * inv_stock * magnification);
			        		
		        			inv_stock = 1.0 / -this.absoluteList[r][3][2];
			           		xPoints[3] = ox + (int)(DissRate * absoluteList[r][3][0] * inv_stock * magnification);
			           		yPoints[3] = oy - (int)(DissRate * absoluteList[r][3][1] * inv_stock * magnification);
			           		canvasGraphics.setColor(this.color[r]);
		                    canvasGraphics.fillPolygon(xPoints, yPoints, 4);
			        	} else if (this.element[r].type == 3) {
			        		fillTriangle(r);
			        	} else if (this.element[r].type == 2){
			        		drawLine(r);
			        	} else if (this.element[r].type == 1){
			        		drawPoint(r);
			        	} else if (this.element[r].type == 0){
			        		drawCircle(r);
			        	} else if (this.element[r].type == 5){
			        		drawString(r);
			        	} else if (this.element[r].type == 6){
			        		drawStringPanel(r);
			        	} else if (this.element[r].type == 7){
			        		drawImagePanel(r);
			        	} else if (this.element[r].type == 8){
			        		drawImagePanel3d(r);
			        	}
			        	qr ++;
		        	}
		        	// comp is only asked to repaint; the canvas is not drawn onto it here.
		        	comp.repaint();
	    		} catch (NullPointerException e) {}
	    	} catch (ArrayIndexOutOfBoundsException e) {
	        }
	        // Reached after a normal run and after a swallowed NullPointerException or
	        // ArrayIndexOutOfBoundsException, so those errors end the frame early but do not leave
	        // the flag set.
	        this.processBusy = false;
    	}
    }
    
    /**
     * Same pipeline as repaint3D_NBG without setLight. Triangles and quadrangles are outlined in
     * their element color, and entries are still culled, clipped and drawn far to near.
     */
    public void repaint3D_EDGE_NBG(java.awt.Component comp) {
    	if (this.processBusy == false) {
    		this.processBusy = true;
	    	try {
	    		try {
			        setAbsoluteList();
			        setXYZRbuffer();
			        setDrawRequest();
					int qr = 0;
					setPriority_comb();
		    		while (qr < requested) {
		        		int r = requestChart[qr];
			        	if (this.element[r].type == 4) {
			           		drawQuadrangle(r);
			        	} else if (this.element[r].type == 3) {
			        		drawTriangle(r);
			        	} else if (this.element[r].type == 2){
			        		drawLine(r);
			        	} else if (this.element[r].type == 1){
			        		drawPoint(r);
			        	} else if (this.element[r].type == 0){
			        		drawCircle(r);
			        	} else if (this.element[r].type == 5){
			        		drawString(r);
			        	} else if (this.element[r].type == 6){
			        		drawStringPanel(r);
			        	} else if (this.element[r].type == 7){
			        		drawImagePanel(r);
			        	} else if (this.element[r].type == 8){
			        		drawImagePanel3d(r);
			        	}
			        	qr ++;
			        }
		        	comp.repaint();
	    		} catch (NullPointerException e) {}
	    	} catch (ArrayIndexOutOfBoundsException e) {
	        }
	        this.processBusy = false;
    	}
    }
    
    /**
     * Only setAbsoluteList runs, so there is no depth window, clipping, back-face culling or
     * sorting, and every entry is drawn in table order.
     */
    public void repaint3D_WIRE_NBG(java.awt.Component comp) {
    	if (this.processBusy == false) {
    		this.processBusy = true;
	    	try {
	    		try {
			        setAbsoluteList();
			        
			        for (int r = 0; r < totalNumberOfPolygon; r++) {
			        	if (this.element[r].type == 3){
			        		drawTriangle(r);
			        	} else if (this.element[r].type == 4) {
			        		drawQuadrangle(r);
			        	} else if (this.element[r].type == 2){
			        		drawLine(r);
			        	} else if (this.element[r].type == 1){
			        		drawPoint(r);
			        	} else if (this.element[r].type == 0){
			        		drawCircle(r);
			        	} else if (this.element[r].type == 5){
			        		drawString(r);
			        	} else if (this.element[r].type == 6){
			        		drawStringPanel(r);
			        	} else if (this.element[r].type == 7){
			        		drawImagePanel(r);
			        	} else if (this.element[r].type == 8){
			        		drawImagePanel3d(r);
			        	}
			       	}
		        	comp.repaint();
	    		} catch (NullPointerException e) {}
	    	} catch (ArrayIndexOutOfBoundsException e) {
	        }
	        this.processBusy = false;
    	}
    }
    
	/**
	 * Builds requestChart from entries whose depth lies in the near/far window and whose projected
	 * anchor lies inside the clip rectangle. Points, lines, circles, text and images pass on those
	 * tests alone; triangles and quadrangles must also face the viewer.
	 */
	private void setDrawRequest() {
    	double[][] vec = new double[4][3];
    	double[] center = new double[3];
    	double[] nvec = new double[3];
    	double normz;
    	requested = 0;
    	vec[0] = new double[] {0.0, 0.0, 0.0};
    	vec[1] = new double[] {0.0, 0.0, 0.0};
    	vec[2] = new double[] {0.0, 0.0, 0.0};
    	vec[3] = new double[] {0.0, 0.0, 0.0};
    	int c = 0;
    	while (c < totalNumberOfPolygon) {
    		int v = 0;
    		while (v < 4) {
    			// Projects each vertex to DissRate-scaled coordinates without magnification or
    			// screen center; only their relative winding is used, in the back-face test.
    			normz = 1.0 / -absoluteList[c][v][2];
				vec[v][0] = absoluteList[c][v][0] * DissRate * normz;
				vec[v][1] = absoluteList[c][v][1] * DissRate * normz;
				vec[v][2] = absoluteList[c][v][2];
    			v++;
    		}
    		center[0] = Xbuffer[c];
    		center[1] = Ybuffer[c];
    		center[2] = Zbuffer[c];
    		// The anchor is the centroid from setXYZRbuffer put in perspective, so it is compared
    		// with the clip bounds in pixels.
    		center = setPerspective(center);
    		int posXi = getProjectedX_nopers(center);
    		int posYi = getProjectedY_nopers(center);
    		// The non-short-circuit & evaluates both comparisons; the outcome is the same as with
    		// &&.
    		if ((Nearest[c] < nearlimit) & (Nearest[c] > farlimit)) {
    			if ((Lclip < posXi) & (posXi < Rclip)) {
    				if ((Uclip < posYi) & (posYi < Dclip)) {
    					if (element[c].type == 5 || 
    						element[c].type == 6 ||
    						element[c].type == 7 ||
    						element[c].type == 8 ||
    						element[c].type == 0 || 
    						element[c].type == 1 || 
    						element[c].type == 2) {
    						requestChart[requested] = c;
    						requested ++;
    					} else if ((element[c].type == 3) || 
    							   (element[c].type == 4)) {
    						// back-face culling on the projected normal
    						nvec = getNvector(vec[0], vec[1], vec[2]);
    						// Keeps faces whose projected winding A, B, C is counterclockwise with
    						// y up, so the cross product's z is positive. The small negative
    						// tolerance also keeps faces seen almost edge-on.
    						if (nvec[2] > -0.0000002) {
    							requestChart[requested] = c;
    							requested ++;
    						}
    					}
    				}
    			}
    		}
    		c ++;
    	} 
    }
    
    /**
     * Returns 0 when the normal of the plane through eyePoint and the two points has z below
     * -0.0000002, and 1 otherwise; this is the same tolerance as the culling test in
     * setDrawRequest.
     */
    private int judgeFaceDirection(double[] eyePoint, double[] onePointOnAPlane, double[] eachPointOnAPlane2) {
    	double[] nvec = new double[3];
    	int judgement = 1;
    	nvec = getNvector(eyePoint, onePointOnAPlane, eachPointOnAPlane2);
    	if (nvec[2] < -0.0000002) {
    		judgement = 0;
    	}
    	return judgement;
    }
    
    /**
     * Derives each entry's depth key and anchor from the vertices it uses: 3 for triangles, 4 for
     * quadrangles, 2 for lines and vertex 0 for the single-point types. A triangle at (0,0,-2),
     * (2,0,-4), (1,3,-6) gets Nearest -2, centroid (1, 1, -4) and Rbuffer 1 + 1 + 16 = 18.
     */
    private void setXYZRbuffer() {
    	int c = 0;
    	while (c < totalNumberOfPolygon) {
    		if (this.element[c].type == 3) {
    			this.Nearest[c] = Math.max(this.absoluteList[c][0][2], this.absoluteList[c][1][2]);
    			this.Nearest[c] = Math.max(this.Nearest[c], this.absoluteList[c][2][2]);
        		this.Xbuffer[c] = (this.absoluteList[c][0][0] + this.absoluteList[c][1][0] + this.absoluteList[c][2][0]) / 3.0;
        		this.Ybuffer[c] = (this.absoluteList[c][0][1] + this.absoluteList[c][1][1] + this.absoluteList[c][2][1]) / 3.0;
        		this.Zbuffer[c] = (this.absoluteList[c][0][2] + this.absoluteList[c][1][2] + this.absoluteList[c][2][2]) / 3.0;
        		this.Rbuffer[c] = Xbuffer[c] * Xbuffer[c] + Ybuffer[c] * Ybuffer[c] + Zbuffer[c] * Zbuffer[c];
    		} else if (this.element[c].type == 4) {
        		this.Nearest[c] = Math.max(this.absoluteList[c][0][2], this.absoluteList[c][1][2]);
        		this.Nearest[c] = Math.max(this.Nearest[c], this.absoluteList[c][2][2]);
        		this.Nearest[c] = Math.max(this.Nearest[c], this.absoluteList[c][3][2]);
        		this.Xbuffer[c] = (this.absoluteList[c][0][0] + this.absoluteList[c][1][0] + this.absoluteList[c][2][0] + this.absoluteList[c][3][0]) / 4.0;
        		this.Ybuffer[c] = (this.absoluteList[c][0][1] + this.absoluteList[c][1][1] + this.absoluteList[c][2][1] + this.absoluteList[c][3][1]) / 4.0;
        		this.Zbuffer[c] = (this.absoluteList[c][0][2] + this.absoluteList[c][1][2] + this.absoluteList[c][2][2] + this.absoluteList[c][3][2]) / 4.0;
        		this.Rbuffer[c] = Xbuffer[c] * Xbuffer[c] + Ybuffer[c] * Ybuffer[c] + Zbuffer[c] * Zbuffer[c];
    		} else if (this.element[c].type == 2) {
        		this.Nearest[c] = Math.max(this.absoluteList[c][0][2], this.absoluteList[c][1][2]);
        		this.Xbuffer[c] = (this.absoluteList[c][0][0] + this.absoluteList[c][1][0]) / 2.0;
        		this.Ybuffer[c] = (this.absoluteList[c][0][1] + this.absoluteList[c][1][1]) / 2.0;
        		this.Zbuffer[c] = (this.absoluteList[c][0][2] + this.absoluteList[c][1][2]) / 2.0;
        		this.Rbuffer[c] = Xbuffer[c] * Xbuffer[c] + Ybuffer[c] * Ybuffer[c] + Zbuffer[c] * Zbuffer[c];
    		} else if ((this.element[c].type == 1) ||
    			((this.element[c].type == 0) ||
    			((this.element[c].type == 5) ||
    			((this.element[c].type == 6) ||
    			((this.element[c].type == 7) ||
    			((this.element[c].type == 8))))))) {
        		this.Nearest[c] = this.absoluteList[c][0][2];
        		this.Xbuffer[c] = this.absoluteList[c][0][0];
        		this.Ybuffer[c] = this.absoluteList[c][0][1];
        		this.Zbuffer[c] = this.absoluteList[c][0][2];
        		this.Rbuffer[c] = Xbuffer[c] * Xbuffer[c] + Ybuffer[c] * Ybuffer[c] + Zbuffer[c] * Zbuffer[c];
    		}
    		c++;
    	}
    }
    
   	/**
   	 * Comb sort of requestChart by Rbuffer in descending order, so the farthest centroid is drawn
   	 * first and nearer ones paint over it. The gap shrinks by integer 10/13: for 20 requests it
   	 * runs 15, 11, 8, 6, 4, 3, 2 and stops at 1.
   	 */
   	private void setPriority_comb() {
		int m = 0;
		int n;
		int max = requested * 10 / 13;
		int tab = 0;
		while (max > 1) {
			n = 0;
			while ((n + max) < requested) {
       			if (Rbuffer[requestChart[n]] < Rbuffer[requestChart[n + max]]) {
       				tab = requestChart[n];
       				requestChart[n] = requestChart[n + max];
       				requestChart[n + max] = tab;
       			}
       			n++;
			}
			max = max * 10 / 13;
		}
		// Adjacent-swap passes repeat until one pass makes no swap, finishing the order the gap
		// passes left; equal keys are never swapped.
		while (true) {
			n = 0;
			m = 0;
			while ((n + 1) < requested) {
       			if (Rbuffer[requestChart[n]] < Rbuffer[requestChart[n + 1]]) {
       				tab = requestChart[n];
       				requestChart[n] = requestChart[n + 1];
       				requestChart[n + 1] = tab;
       				m++;
       			}
	   			n++;
			}
			if (m == 0) {
	   			break;
	   		}
	    }	
    }
    
    /**
     * Draws the image at its own size with its pixel offsets, anchored at the perspective position
     * of vertex 0; distance changes the position but not the size.
     */
    private void drawImagePanel(int p) {
    	cx = getProjectedX_nopers(getPersPoints(absoluteList[p])[0]);
    	cy = getProjectedY_nopers(getPersPoints(absoluteList[p])[0]);
    	this.canvasGraphics.drawImage(element[p].image,
    		(int)cx - (int)element[p].offset_x,
    		(int)cy - (int)element[p].offset_y,
    		null);
    }
    
    private void drawImagePanel3d(int p) {
    	cx = getProjectedX_nopers(getPersPoints(absoluteList[p])[0]);
    	cy = getProjectedY_nopers(getPersPoints(absoluteList[p])[0]);
    	// Width, height and offsets scale with 1 / depth: info[0] = 100 at z = -816 with DissRate
    	// 408 and magnification 1 gives a 50-pixel width.
    	cw = element[p].info[0] * DissRate / -absoluteList[p][0][2] * magnification;
    	ch = element[p].info[1] * DissRate / -absoluteList[p][0][2] * magnification;
    	offx = element[p].offset_x * DissRate / -absoluteList[p][0][2] * magnification;
    	offy = element[p].offset_y * DissRate / -absoluteList[p][0][2] * magnification;
    	this.canvasGraphics.drawImage(element[p].image,
    		(int)(cx-offx),
    		(int)(cy-offy),
    		(int)(cw), (int)(ch),
    		null);
    }
    
    private void drawStringPanel(int p) {
    	inv_stock = 1.0 / -absoluteList[p][0][2];
    	cx = ox + DissRate * absoluteList[p][0][0] * inv_stock * magnification;
    	cy = oy - DissRate * absoluteList[p][0][1] * inv_stock * magnification;
    	// Font size shrinks with depth but ignores magnification, unlike the offsets: info[0] = 20
    	// at z = -816 gives a 10-point font after the (int) cast.
    	cr = element[p].info[0] * DissRate * inv_stock;
    	
    	offx = element[p].offset_x * DissRate * inv_stock * magnification;
    	offy = element[p].offset_y * DissRate * inv_stock * magnification;
    	
    	// Keeps the element font's family but picks one style, checking plain, then bold, then
    	// italic, so a bold italic font is drawn bold.
    	if (element[p].font.isPlain()) {
    		drawfont = new java.awt.Font(element[p].font.getName(), Font.PLAIN, (int)cr);
    	} else if (element[p].font.isBold()) {
    		drawfont = new java.awt.Font(element[p].font.getName(), Font.BOLD, (int)cr);
    	} else if (element[p].font.isItalic()) {
    		drawfont = new java.awt.Font(element[p].font.getName(), Font.ITALIC, (int)cr);
    	} else {
    		drawfont = new java.awt.Font("Serif", Font.PLAIN, 10);
    	}
    	canvasGraphics.setColor(element[p].color);
    	canvasGraphics.setFont(drawfont);
       	this.canvasGraphics.drawString(element[p].string,
    		(int)(cx - offx), (int)(cy - offy));
     }
    
    /**
     * Text keeps the element's own font size: only its position follows perspective, and the
     * offsets are whole pixels.
     */
    private void drawString(int p) {
    	inv_stock = 1.0 / -absoluteList[p][0][2];
    	cx = ox + DissRate * absoluteList[p][0][0] * inv_stock * magnification;
    	cy = oy - DissRate * absoluteList[p][0][1] * inv_stock * magnification;
    	this.canvasGraphics.setColor(element[p].color);
    	this.canvasGraphics.setFont(element[p].font);
    	this.canvasGraphics.drawString(element[p].string,
    		(int)cx - (int)element[p].offset_x,
    		(int)cy - (int)element[p].offset_y);
    }
    
    private void drawCircle(int p) {
    	inv_stock = 1.0 / -absoluteList[p][0][2];
    	cx = ox + DissRate * absoluteList[p][0][0] * inv_stock * magnification;
    	cy = oy - DissRate * absoluteList[p][0][1] * inv_stock * magnification;
        // The radius grows with the square root of inverse depth: info[0] = 10 gives 10 pixels at
        // z = -408 and 20 pixels at z = -102.
        cr = element[p].info[0] * magnification * Math.sqrt(DissRate / -absoluteList[p][0][2]);
        this.canvasGraphics.setColor(element[p].color);
        canvasGraphics.fillArc((int) (cx - cr), (int) (cy - cr), (int) (2.0 * cr), (int) (2.0 * cr), 0, 360);
    }
    
    private void drawPoint(int p) {
    	inv_stock = 1.0 / -absoluteList[p][0][2];
    	cx = ox + DissRate * absoluteList[p][0][0] * inv_stock * magnification;
    	cy = oy - DissRate * absoluteList[p][0][1] * inv_stock * magnification;
        // The radius is info[0] pixels whatever the depth or magnification.
        cr = element[p].info[0];
        this.canvasGraphics.setColor(element[p].color);
        canvasGraphics.fillArc((int) (cx - cr), (int) (cy - cr), (int) (2.0 * cr), (int) (2.0 * cr), 0, 360);
    }
    
    private void drawLine(int p) {
    	inv_stock = 1.0 / -absoluteList[p][0][2];
    	xPoints[0] = ox + (int)(DissRate * absoluteList[p][0][0] * inv_stock * magnification);
    	yPoints[0] = oy - (int)(DissRate * absoluteList[p][0][1] * inv_stock * magnification);
    	inv_stock = 1.0 / -absoluteList[p][1][2];
    	xPoints[1] = ox + (int)(DissRate * absoluteList[p][1][0] * inv_stock * magnification);
    	yPoints[1] = oy - (int)(DissRate * absoluteList[p][1][1] * inv_stock * magnification);
    	this.canvasGraphics.setColor(element[p].color);
        // A two-point polygon outline is a single segment between the endpoints.
        this.canvasGraphics.drawPolygon(xPoints, yPoints, 2);
    }
    
    private void fillTriangle(int p) {
    	inv_stock = 1.0 / -absoluteList[p][0][2];
    	xPoints[0] = ox + (int)(DissRate * absoluteList[p][0][0] * inv_stock * magnification);
    	yPoints[0] = oy - (int)(DissRate * absoluteList[p][0][1] * inv_stock * magnification);
    	inv_stock = 1.0 / -absoluteList[p][1][2];
    	xPoints[1] = ox + (int)(DissRate * absoluteList[p][1][0] * inv_stock * magnification);
    	yPoints[1] = oy - (int)(DissRate * absoluteList[p][1][1] * inv_stock * magnification);
    	inv_stock = 1.0 / -absoluteList[p][2][2];
    	xPoints[2] = ox + (int)(DissRate * absoluteList[p][2][0] * inv_stock * magnification);
    	yPoints[2] = oy - (int)(DissRate * absoluteList[p][2][1] * inv_stock * magnification);
    	// Uses the shaded color from addLightness, which is set for this slot only when setLight
    	// ran in the filled repaint path.
    	this.canvasGraphics.setColor(color[p]);
        canvasGraphics.fillPolygon(xPoints, yPoints, 3);
    }
    
    /**
     * Fills all four projected vertices of slot p with its shaded color.
     */
    private void fillQuadrangle(int p) {
    	inv_stock = 1.0 / -absoluteList[p][0][2];
    	xPoints[0] = ox + (int)(DissRate * absoluteList[p][0][0] * inv_stock * magnification);
    	yPoints[0] = oy - (int)(DissRate * absoluteList[p][0][1] * inv_stock * magnification);
    	inv_stock = 1.0 / -absoluteList[p][1][2];
    	xPoints[1] = ox + (int)(DissRate * absoluteList[p][1][0] * inv_stock * magnification);
    	yPoints[1] = oy - (int)(DissRate * absoluteList[p][1][1] * inv_stock * magnification);
    	inv_stock = 1.0 / -absoluteList[p][2][2];
    	xPoints[2] = ox + (int)(DissRate * absoluteList[p][2][0] * inv_stock * magnification);
    	yPoints[2] = oy - (int)(DissRate * absoluteList[p][2][1] * inv_stock * magnification);
    	inv_stock = 1.0 / -absoluteList[p][3][2];
    	xPoints[3] = ox + (int)(DissRate * absoluteList[p][3][0] * inv_stock * magnification);
    	yPoints[3] = oy - (int)(DissRate * absoluteList[p][3][1] * inv_stock * magnification);
    	this.canvasGraphics.setColor(color[p]);
        this.canvasGraphics.fillPolygon(xPoints, yPoints, 4);
    }
    
    private void drawTriangle(int p) {
    	inv_stock = 1.0 / -absoluteList[p][0][2];
    	xPoints[0] = ox + (int)(DissRate * absoluteList[p][0][0] * inv_stock * magnification);
    	yPoints[0] = oy - (int)(DissRate * absoluteList[p][0][1] * inv_stock * magnification);
    	inv_stock = 1.0 / -absoluteList[p][1][2];
    	xPoints[1] = ox + (int)(DissRate * absoluteList[p][1][0] * inv_stock * magnification);
    	yPoints[1] = oy - (int)(DissRate * absoluteList[p][1][1] * inv_stock * magnification);
    	inv_stock = 1.0 / -absoluteList[p][2][2];
    	xPoints[2] = ox + (int)(DissRate * absoluteList[p][2][0] * inv_stock * magnification);
    	yPoints[2] = oy - (int)(DissRate * absoluteList[p][2][1] * inv_stock * magnification);
    	// Outline modes use the element's base color, not the shaded one.
    	this.canvasGraphics.setColor(element[p].color);
        this.canvasGraphics.drawPolygon(xPoints, yPoints, 3);
    }
    
    private void drawQuadrangle(int p) {
    	inv_stock = 1.0 / -absoluteList[p][0][2];
    	xPoints[0] = ox + (int)(DissRate * absoluteList[p][0][0] * inv_stock * magnification);
    	yPoints[0] = oy - (int)(DissRate * absoluteList[p][0][1] * inv_stock * magnification);
    	inv_stock = 1.0 / -absoluteList[p][1][2];
    	xPoints[1] = ox + (int)(DissRate * absoluteList[p][1][0] * inv_stock * magnification);
    	yPoints[1] = oy - (int)(DissRate * absoluteList[p][1][1] * inv_stock * magnification);
    	inv_stock = 1.0 / -absoluteList[p][2][2];
    	xPoints[2] = ox + (int)(DissRate * absoluteList[p][2][0] * inv_stock * magnification);
    	yPoints[2] = oy - (int)(DissRate * absoluteList[p][2][1] * inv_stock * magnification);
    	inv_stock = 1.0 / -absoluteList[p][3][2];
    	xPoints[3] = ox + (int)(DissRate * absoluteList[p][3][0] * inv_stock * magnification);
    	yPoints[3] = oy - (int)(DissRate * absoluteList[p][3][1] * inv_stock * magnification);
    	this.canvasGraphics.setColor(element[p].color);
        this.canvasGraphics.drawPolygon(xPoints, yPoints, 4);
    }
    
    /**
     * Fills the current width x height rectangle with bgcolor and returns the same Graphics, which
     * the repaint methods store back into canvasGraphics.
     */
    private Graphics clearBackground() {
    	this.canvasGraphics.setColor(this.bgcolor);
    	this.canvasGraphics.fillRect(0, 0, width, height);
    	return this.canvasGraphics;
    }

}
