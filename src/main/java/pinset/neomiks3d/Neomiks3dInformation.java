/*
 * Collects version, development and codename strings for the library, plus the codes of its
 * renderer, geometry and models parts.
 */
package pinset.neomiks3d;

import pinset.neomiks3d.geometry.Neomiks3dGeometryInformation;
import pinset.neomiks3d.models.Neomiks3dModelsInformation;
import pinset.neomiks3d.renderer.Neomiks3dRendererInformation;

public class Neomiks3dInformation {
	public static String VERSION = "2.2.2";
	public static String DEVELOPMENT_ID = "NMKS3D_DRCT100208";
	public static String CODENAME = " DRCT SERIES ";
	
	/**
	 * Copied once at class initialization, so reassigning those codes later leaves these
	 * unchanged.
	 */
	public static String RENDERER = Neomiks3dRendererInformation.code;
	public static String GEOMETRY = Neomiks3dGeometryInformation.code;
	public static String MODELS = Neomiks3dModelsInformation.code;
	
	/**
	 * Aliases start equal to the uppercase fields, but both are non-final, so reassigning one
	 * leaves the other unchanged.
	 */
	public static String version = VERSION;
	public static String code = DEVELOPMENT_ID;
	public static String codeName = CODENAME;
}
