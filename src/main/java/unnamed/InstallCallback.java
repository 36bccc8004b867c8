package unnamed;

/** Told how installing an app profile went. */
public interface InstallCallback {
    void onInstallResult(int code, Object data);

    void onDiagnosticProfileCompressed();
}
