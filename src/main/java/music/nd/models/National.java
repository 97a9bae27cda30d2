package music.nd.models;

/**
 * Country choice for sign-up and member info: code as the server stores it (for example "KR"),
 * name as shown.
 */
public class National {
    private final String code;
    private final String name;

    public National(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
