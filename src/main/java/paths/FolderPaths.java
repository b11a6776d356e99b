package paths;

/**
 * Starts a file path from a stored folder.
 */
public final class FolderPaths {

    private FolderPaths() {
    }

    /** A path builder that holds the folder, for the separator and the file name to follow. */
    public static StringBuilder resolveFolder(String folder) {
        return new StringBuilder(folder);
    }
}
