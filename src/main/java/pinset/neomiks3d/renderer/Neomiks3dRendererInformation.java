/*
 * Exposes a single public static identifier string for this renderer.
 */
package pinset.neomiks3d.renderer;

public class Neomiks3dRendererInformation {
  public static String code="MKN211X_EXLR100208";
}
