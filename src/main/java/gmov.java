/*
 * Subclasses AlvoVel_2 under the name gmov, adding no members.
 */
import AlvoVel.AlvoVel_2;

public class gmov extends AlvoVel_2{ }
