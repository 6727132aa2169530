/*
 * A public class that declares no fields, constructors or methods.
 */
package th.co.torlario.kade.android.util;

public class ArrayImageAlbums {
}
