// Stand-in for EasyPermissions (why: see EasyPermissions.java).
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for EasyPermissions' @AfterPermissionGranted (pub.devrel:easypermissions 3.0.0). The
 * library is built on AndroidX: its settings dialog runs in an AndroidX AppCompatActivity, which
 * needs AndroidX AppCompat's resources (they clash with support library 28's in the one aapt
 * resource table: same attrs, other formats) and lifecycle 2.2, so it cannot run beside the
 * support library this app is built on.
 *
 * Marks a method without arguments that EasyPermissions.onRequestPermissionsResult calls on the
 * receiver once every permission asked for with this request code is granted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
