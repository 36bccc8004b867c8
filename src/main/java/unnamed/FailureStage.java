package unnamed;

/** The stage at which the ads SDK's signal program failed. */
public enum FailureStage {
    INIT, LOAD, KEY, EXECUTION, RESULT, RESULT_TYPE, HANDLE
}
