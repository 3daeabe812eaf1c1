package app.launch;

/**
 * What asked for permissions: told once the request has finished (PermissionResultCallback), it
 * checks the grant state itself.
 */
public interface PermissionRequester {
    void onPermissionsResult();
}
