package music.nd.network;

/**
 * Envelope of every server answer: {"result":"success","code":"00","message":"…","data":{…}}.
 * data is left untyped; callers read it by turning it back into JSON with Gson.
 */
public class ApiResponse {
    private String result;
    private String code;
    private String message;
    private Object data;

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
