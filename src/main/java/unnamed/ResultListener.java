package unnamed;

/** Callback receiving a result. */
public interface ResultListener
{
	/**
	 * Called with the result.
	 * 
	 * @param rewardedAd the result
	 */
	void onResult(CallbackResult rewardedAd);

}
