/*
 * Image formats identified by file extension. imageType matches the end of the name
 * case-insensitively, so "A.JPEG" gives JPEG and "a.gif" gives null.
 */
package app.roadservice.model;

public enum ImageType {

    PNG("png"), JPG("jpg"), JPEG("jpeg");

    private final String extension;

    private ImageType(String extension) {
        this.extension = extension;
    }

    /**
     * fileName must be non-null, and only the suffix is checked; no dot is required.
     */
    public static ImageType imageType(String fileName) {
        for (ImageType type : ImageType.values()) {
            if (fileName.toLowerCase().endsWith(
                    type.getExtension().toLowerCase())) {
                return type;
            }
        }
        return null;
    }

    public String getExtension() {
        return extension;
    }
}
