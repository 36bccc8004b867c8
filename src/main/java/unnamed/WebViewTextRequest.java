package unnamed;

/** Asks for the text of a web view; told the result. */
public class WebViewTextRequest {
    public String text;

    public void onText(String text) {
        this.text = text;
    }
}
