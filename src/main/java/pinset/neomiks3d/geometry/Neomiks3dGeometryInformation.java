/*
 * Exposes one public static string field, code, and nothing else.
 */
package pinset.neomiks3d.geometry;

public class Neomiks3dGeometryInformation{
    public static String code="EX3DVG_EXL090610";
}
