// Stand-in for PermissionsDispatcher's permissions.dispatcher.PermissionRequest (the served 4.x needs
// androidx; no support-library version is served here).
package permissions.dispatcher;

/** Handed to a rationale UI: proceed() asks for the permissions again, cancel() gives up. */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
