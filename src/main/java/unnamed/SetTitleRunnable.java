package unnamed;

import com.prisavan.learnarabic.Numbers.Missing_Numbers;

/**
 * Run on the missing-numbers screen's UI thread when its bubbles view failed (kind 11): the
 * message goes to the app's error report, the bubbles stop and the screen closes.
 */
public final class SetTitleRunnable implements Runnable {
    public final int kind;
    public final GameEventListener callback;
    public final String message;
    public final boolean flag;

    public SetTitleRunnable(int kind, GameEventListener callback, String message, boolean flag) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public void run() {
        Missing_Numbers game = callback.host;
        String text = game.getClass().getSimpleName() + "__" + message;
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get("text/plain");
        } catch (IllegalArgumentException ignored) {
            // the report goes without a media type
        }
        ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(game), RequestBody.create(mediaType, text))
                .enqueue(new ConfigSetupTask(11));
        if (game.numbersView != null) {
            game.numbersView.stopTimer();
        }
        if (!game.isFinishing()) {
            game.finish();
        }
    }
}
