package pinset.neomiks3d.models;

/**
 * Identifier string for this models build, read as a static field.
 */
public class Neomiks3dModelsInformation {
  public static String code="NMKS3DMDL_EXL100208";
}
