package app.state;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private SuspendState() {
    }

    /**
     * Returns a new array on every call, so a caller can change its copy without affecting any
     * other caller.
     */
    public static final SuspendState[] copyStates() {
        return new SuspendState[]{COROUTINE_SUSPENDED, UNDECIDED, RESUMED};
    }
}
