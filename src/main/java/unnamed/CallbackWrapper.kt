/*
 * Routes many different callbacks through one object: an integer type code chooses the branch, and
 * an untyped payload carries the screen, timer or container that the branch acts on. When only a
 * type is given, the companion builds a default payload for it. Each override and helper casts
 * payload to the shape its branch needs, so a wrapper must be built with a type and payload that
 * match the path it will be called on; a mismatch surfaces as a ClassCastException at call time.
 * In onStatus, event 1 mostly puts a celebration animation on screen and event 2 mostly restarts a
 * timer, round or ad, after the host is checked for finishing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.prisavan.learnarabic.Ads.Ad_Listener_Plus
import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity
import com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word
import com.prisavan.learnarabic.Alphabet.Find_Alphabet
import com.prisavan.learnarabic.Alphabet.Learning_Alphabet_Letter
import com.prisavan.learnarabic.Alphabet.Missing_Letter
import com.prisavan.learnarabic.Alphabet.Sort_Same_Letters_of_Word
import com.prisavan.learnarabic.Animals.All_Activity.All_Animals_Activity
import com.prisavan.learnarabic.Animals.Animals_Balloon
import com.prisavan.learnarabic.Animals.Chose_Word_By_Image
import com.prisavan.learnarabic.Colors.Choose_The_Color
import com.prisavan.learnarabic.Colors.Color_Balloon
import com.prisavan.learnarabic.Colors.Color_Train
import com.prisavan.learnarabic.Colors.Colors
import com.prisavan.learnarabic.Fruits.Fruits
import com.prisavan.learnarabic.Fruits.Fruits_Drag_And_Drop
import com.prisavan.learnarabic.Fruits.Shoot_the_fruit
import com.prisavan.learnarabic.MainActivity_plus
import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers
import com.prisavan.learnarabic.R
import kotlin.coroutines.coroutineContext

/**
 * type is fixed at construction and picks every branch below; payload is a var, so it can be
 * replaced after construction, and every later callback casts whatever it holds then.
 */
class CallbackWrapper(
    @JvmField val type: Int,
    @JvmField var payload: Any?
) : ClickReceiver, Ad_Listener_Plus, LoaderFactory, ValueStream {

    /**
     * Uses createPayload, so the payload shape depends only on the code; for example, type 13 gets
     * an empty HashMap, which is what putAllBoxed needs.
     */
    constructor(type: Int) : this(type, createPayload(type))

    companion object {
        // Used by createPayload for type 1 whenever the reflective factory lookup fails.
        @JvmField
        val fallbackFactory = SharedAction(1)

        // Volatile, so a reference written on one thread is visible to readers on other threads
        // without extra locking.
        @Volatile
        @JvmField
        var instance: CallbackWrapper? = null

        // Maps a type code to its default payload: 1 gives a composite info factory, 12 a
        // PayloadStore, 13 a HashMap, 20 a BoundedCache of 25, and every other code a HashSet. Codes
        // whose handlers cast the payload to something else must use the primary constructor.
        private fun createPayload(type: Int): Any? {
            return when (type) {

                1 -> {
                    val defaultInstance = ValueRegistry.DEFAULT
                    // Any Exception here (class or method absent, invoke failing, or the result
                    // not being a Converter) falls back to fallbackFactory, so building a type 1
                    // payload never throws from this lookup.
                    val info = try {
                        Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance")
                            .invoke(null) as Converter?
                    } catch (e: Exception) {
                        fallbackFactory
                    }

                    // DEFAULT_CONVERTER always comes first and the looked-up factory
                    // second.
                    val factories = arrayOf<Converter?>(
                        CallbackDispatcher3.DEFAULT_CONVERTER,
                        info
                    )

                    val composite = Presenter(22, factories)
                    TextEncoding.CHARSET
                    composite
                }

                12 -> PayloadStore()
                13 -> HashMap<Any?, Any?>()
                20 -> BoundedCache(0, 25L)

                else -> HashSet<Any?>()
            }
        }
    }

    /**
     * This only works with the BoundedCache payload that type 20 creates.
     */
    override fun createLoader(v: CloudEmitter): LoaderSource {
        return CachedItemLoader(payload as BoundedCache)
    }

    /**
     * The payload must be a suspend lambda that takes a SafeValueCollector; ym is wrapped together
     * with the caller's coroutine context and handed to that lambda.
     */
    override suspend fun runSuspending(ym: ValueCollector) {
        var intercepted: SafeValueCollector? = null

        try {
            intercepted = SafeValueCollector(ym, coroutineContext)

            @Suppress("UNCHECKED_CAST")
            val block = payload as suspend (SafeValueCollector) -> Any?

            block(intercepted)

        } finally {
            // This runs in finally, so the collector is released even if the block throws or is
            // cancelled; the null check covers a SafeValueCollector constructor that failed before
            // assignment.
            intercepted?.releaseIntercepted()
        }
    }

    /**
     * Type 19 handles only codes 6, 2 and 3, and every other type code treats the payload as
     * MainActivity_plus and reacts only to code 4.
     */
    override fun Ad_Listener_Plus_Callback_Plus(i: Int) {

        when (type) {

            19 -> {
                val activity = payload as Fruits_Drag_And_Drop

                when (i) {
                    6, 2, 3 -> {
                        Fruits_Drag_And_Drop.START_VALUE
                        // The pending task is disabled before finish() so it is off when the
                        // activity closes.
                        activity.pendingTask?.setEnabled(false)
                        activity.finish()
                    }
                }
            }

            else -> {
                val activity = payload as MainActivity_plus

                if (activity.isFinishing) return

                // isReady is cleared below, so the layout change happens once per time isReady is
                // set to true again.
                if (i == 4 &&
                    !activity.isFinishing &&
                    activity.isReady
                ) {

                    val params =
                        activity.mainRecyclerView.layoutParams as ConstraintParams

                    // The params are assigned back to the view because changing a field on the
                    // existing object does not by itself make the view lay out again.
                    params.bottomToTop = activity.adsContainer.id
                    activity.mainRecyclerView.layoutParams = params
                    activity.isReady = false
                }
            }
        }
    }

    /**
     * The payload must be the HashMap built for type 13; keys must be Strings or null, otherwise
     * the key cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun putAllBoxed(map: HashMap<*, *>) {
        for ((key, value) in map.entries) {
            val castKey = key as String?
            val values = payload as HashMap<String?, Any?>

            // A null value is stored as an explicit null entry rather than being skipped.
            if (value == null) {
                values[castKey] = null
                continue
            }

            val valueClass = value::class.java

            when {
                // The class must match exactly: Short, Char or an Object array that happens to
                // hold Strings all fall through to the failure branch. Values that match are
                // stored as the same object.
                valueClass == Boolean::class.javaObjectType ||
                        valueClass == Byte::class.javaObjectType ||
                        valueClass == Int::class.javaObjectType ||
                        valueClass == Long::class.javaObjectType ||
                        valueClass == Float::class.javaObjectType ||
                        valueClass == Double::class.javaObjectType ||
                        valueClass == String::class.java ||
                        valueClass == Array<Boolean>::class.java ||
                        valueClass == Array<Byte>::class.java ||
                        valueClass == Array<Int>::class.java ||
                        valueClass == Array<Long>::class.java ||
                        valueClass == Array<Float>::class.java ||
                        valueClass == Array<Double>::class.java ||
                        valueClass == Array<String>::class.java -> {
                    values[castKey] = value
                }

                // Each primitive-array branch builds a new boxed array of the same length element
                // by element; for example, IntArray [1, 2] is stored as Array<Int?> [1, 2], and
                // later writes to the source array do not reach the map.
                valueClass == BooleanArray::class.java -> {
                    val arr = value as BooleanArray
                    DataMap.TAG
                    val boxed = arrayOfNulls<Boolean>(arr.size)
                    for (i in arr.indices) {
                        boxed[i] = arr[i]
                    }
                    values[castKey] = boxed
                }

                valueClass == ByteArray::class.java -> {
                    val arr = value as ByteArray
                    DataMap.TAG
                    val boxed = arrayOfNulls<Byte>(arr.size)
                    for (i in arr.indices) {
                        boxed[i] = arr[i]
                    }
                    values[castKey] = boxed
                }

                valueClass == IntArray::class.java -> {
                    val arr = value as IntArray
                    DataMap.TAG
                    val boxed = arrayOfNulls<Int>(arr.size)
                    for (i in arr.indices) {
                        boxed[i] = arr[i]
                    }
                    values[castKey] = boxed
                }

                valueClass == LongArray::class.java -> {
                    val arr = value as LongArray
                    DataMap.TAG
                    val boxed = arrayOfNulls<Long>(arr.size)
                    for (i in arr.indices) {
                        boxed[i] = arr[i]
                    }
                    values[castKey] = boxed
                }

                valueClass == FloatArray::class.java -> {
                    val arr = value as FloatArray
                    DataMap.TAG
                    val boxed = arrayOfNulls<Float>(arr.size)
                    for (i in arr.indices) {
                        boxed[i] = arr[i]
                    }
                    values[castKey] = boxed
                }

                valueClass == DoubleArray::class.java -> {
                    val arr = value as DoubleArray
                    DataMap.TAG
                    val boxed = arrayOfNulls<Double>(arr.size)
                    for (i in arr.indices) {
                        boxed[i] = arr[i]
                    }
                    values[castKey] = boxed
                }

                else -> {
                    // After fail, return stops the whole copy: entries already written stay in the
                    // map and the rest of the source map is not visited.
                    ErrorHelper.fail(
                        "Key ",
                        key,
                        " has invalid type ",
                        valueClass
                    )
                    return
                }
            }
        }
    }

    /**
     * The payload must be a RecyclerView. When a child exists at index i, it goes to
     * ChildDetachNotifier and its running animation is cleared before removeViewAt drops it.
     */
    fun removeItemAt(i: Int) {
        val list = payload as RecyclerView
        val child = list.getChildAt(i)

        if (child != null) {
            androidx.recyclerview.widget.ChildDetachNotifier.dispatchChildDetached(list, child)
            child.clearAnimation()
        }

        list.removeViewAt(i)
    }

    /**
     * i2 is the event code: most branches act on 1 or 2 and ignore other codes, while types 11, 18
     * and 21 act on any code.
     */
    override fun onStatus(i2: Int) {
        when (type) {

            // Type 2 only reads isFinishing and has no other effect.
            2 -> { (payload as All_Animals_Activity).isFinishing; }
            // Inside these inline run blocks, return leaves onStatus itself. Every branch
            // skips its work once the host is finishing.
            3 -> run {
                // Each event 2 replaces the hint timer: on the first pass (hintCounter 0) nothing
                // animates and the counter becomes 1; the next event 2 animates and makes it 2,
                // the one after does not, the fourth animates at 3, and from 4 upward no animation
                // runs.
                val act = (payload as IdleCountdownTimer).host as Alphabet_Order_Letter_Of_Word
                if (act.isFinishing) return
                if (i2 == 2) {
                    Alphabet_Order_Letter_Of_Word.ZERO_VALUE
                    // The field is nulled after cancel so no reference to the stopped timer
                    // remains.
                    act.hintTimer?.apply { cancel(); act.hintTimer = null }
                    if (act.hintCounter == 1 || act.hintCounter == 3) Alphabet_Order_Letter_Of_Word.animateWordToAnswer(
                        act
                    )
                    act.hintCounter++
                    act.startHintTimer()
                }
            }
            4 -> run {
                val act = payload as Animals_Balloon
                if (act.isFinishing) return
                when (i2) {
                    1 -> {
                        // Any view tagged lottieViewId is removed first; addView throws if a view
                        // already has a parent, which matters when confettiAnimation itself
                        // carries that tag.
                        act.contentParent.findViewWithTag<View>(act.lottieViewId)
                            ?.let { act.contentParent.removeView(it) }
                        act.contentParent.addView(act.confettiAnimation); act.confettiAnimation.playAnimation()
                    }

                    // If an ad is already showing, the scene restarts at once; otherwise the ad is
                    // shown with MultiCallbackListener(3, this) as its listener and restartScene
                    // is not called here.
                    2 -> if (!act.interstitialAd.is_showing_ads) act.interstitialAd.show_ads(
                        act,
                        MultiCallbackListener(3, this)
                    ) else {
                        Animals_Balloon.INITIAL_STATE
                        act.restartScene()
                    }
                }
            }

            6 -> run {
                // The host activity is two owner links away from the payload.
                val act = (payload as NumberAnimationTask).owner.owner as Bee_Houses_Numbers
                if (act.isFinishing) return
                if (i2 == 2) SoundManager.getInstance().play(
                    act,
                    R.raw.bees_group,
                    true,
                    SoundManager.volume(50)
                )
            }

            7 -> run {
                val act = payload as Choose_The_Color
                if (act.isFinishing) return
                if (i2 == 1) {
                    // Same tag-then-add order as type 4; event 2 takes the animation down and
                    // starts the next round.
                    act.contentParent.findViewWithTag<View>(act.lottieViewId)
                        ?.let { act.contentParent.removeView(it) }; act.contentParent.addView(
                    act.lottieView
                ); act.lottieView.playAnimation()
                }
                if (i2 == 2) {
                    act.contentParent.removeView(act.lottieView); act.startNewRound()
                }
            }

            8 -> run {
                // The payload is a Pair whose first element is the animation view and whose second
                // is the host screen. Event 2 starts a round without removing that view here.
                val holder = payload as Pair<*, *>
                val lottieView = holder.first as LottieAnimationView
                val host = holder.second as Chose_Word_By_Image
                if (host.isFinishing) return
                if (i2 == 1) {
                    host.contentLayout.addView(lottieView); lottieView.playAnimation()
                }
                if (i2 == 2) host.startRound()
            }

            9 -> run {
                // Unlike types 3 and 23, the balloon pulse runs on every event 2, with no check on
                // the counter; timeLeft grows by one each time.
                val act = (payload as IdleCountdownTimer).host as Color_Balloon
                if (act.isFinishing) return
                if (i2 == 2) {
                    Color_Balloon.INITIAL_VALUE
                    act.countdownTimer?.apply { cancel(); act.countdownTimer = null }
                    Color_Balloon.animateBalloonsPulse(act)
                    act.timeLeft++
                    act.startCountdown()
                }
            }

            10 -> run {
                val act = (payload as TrainAnimationListener).train
                if (act.isFinishing) return
                // The linear train movement starts only when getShowHelp() returns 0; the
                // countdown and training flag are set in every case.
                if (i2 == 2) {
                    Color_Train.INITIAL_ZERO
                    act.startCountdown()
                    act.ActiveTaskIsTraining = true
                    if (act.progressRecord.getShowHelp() == 0) Color_Train.startTrainMoveLinear(act)
                }
            }

            11 -> run {
                val colors = payload as Colors
                if (!colors.isFinishing) {
                    colors.interactionEnabled = true
                }
            }

            14 -> {
                // This branch is not inside run, so return leaves onStatus directly; it also stops
                // when the screen is marked stopped.
                val act = payload as Find_Alphabet
                if (act.isFinishing || act.stopped) return
                if (i2 == 2) {
                    act.touchEnabled = true; SoundManager.getInstance().play(
                        act,
                        R.raw.animals_effect_bee_s,
                        true,
                        SoundManager.volume(50)
                    ); act.startIdleTimer()
                }
            }

            15 -> run {
                // Fragment branches check the host activity for null before checking isFinishing,
                // because a fragment may have no host. The host must be an All_Alphabet_Activity,
                // or the cast throws.
                val frag = (payload as AnswerAnimationListener).fragment
                if (frag.getHostActivity() == null || frag.getHostActivity().isFinishing) return
                if (i2 == 2) (frag.getHostActivity() as All_Alphabet_Activity?)?.flyStarToStar7()
            }

            16 -> run {
                val act = (payload as IdleCountdownTimer).host as AnimalsChoseWordByImageFragment
                if (act.getHostActivity() == null || act.getHostActivity().isFinishing) return
                if (i2 == 2) {
                    act.cancelCountdown(); act.hintCount++; act.startCountdown()
                }
            }

            17 -> {
                val frag = payload as FruitShootFragment
                // Besides the host checks, the fragment must still be attached;
                // CallbackDispatcher4(17, frag) is passed to the sound call alongside the
                // localized directions clip.
                if (frag.getHostActivity() == null || frag.getHostActivity().isFinishing || !frag.isAttached()) return
                if (i2 == 2) SoundManager.getInstance().play(
                    frag.getHostActivity(),
                    LocaleUtils.getLocalizedSound(
                        frag.getHostActivity(),
                        R.raw.directions_target_fruits_with_arrow1,
                    ),
                    CallbackDispatcher4(17, frag)
                )
            }

            18 -> run {
                val act = payload as Fruits
                if (act.isFinishing) return
                // wordRevealed is set on any event; for the "es" language nothing else happens,
                // and for other languages a fresh LetterRevealTimer(act, 1) replaces any running
                // one.
                act.wordRevealed = true
                val language = LocaleUtils.getLanguage(act)
                AppConstants.DEFAULT_VALUE
                if (!language.equals("es")) {
                    act.wordTimer?.apply { cancel(); act.wordTimer = null }
                    if (act.wordTimer == null) act.wordTimer = LetterRevealTimer(act, 1)
                        .apply { start() }
                }
            }

            21 -> run {
                val act = (payload as LetterTask).host as Learning_Alphabet_Letter
                if (act.isFinishing) return
                Learning_Alphabet_Letter.DEFAULT_INDEX
                // The play control is unlocked and autoPlayState reset to 0 only while sound is
                // enabled; otherwise the event changes nothing.
                if (act.soundEnabled) {
                    act.setLocked(false); act.autoPlayState = 0; act.updatePlayIcon()
                }
            }

            23 -> run {
                val act = (payload as IdleCountdownTimer).host as Missing_Letter
                if (act.isFinishing) return
                // return@run leaves only the run block; since that block is the last thing in
                // onStatus, the effect is the same as the bare returns used elsewhere.
                if (i2 != 2) return@run
                Missing_Letter.DEFAULT_VALUE
                act.cancelCountdown()
                // The same pattern applies here: remainingTime 1 or 3 launches the bubble
                // transition, and each event 2 then increments it and restarts the countdown.
                when (act.remainingTime) {
                    1, 3 -> Missing_Letter.launchBubbles(act)
                }
                act.remainingTime++
                act.startCountdown()
            }

            28 -> run {
                val act = payload as Shoot_the_fruit
                if (act.isFinishing) return
                if (i2 == 2) {
                    // The fourth hit ends the round: shooting and the arrow are turned off, unhit
                    // fruits are hidden, progress is saved and a celebration plays; any other hit
                    // count just restarts the idle timer and arrow animation.
                    if (act.hitCount == 4) {
                        act.canShoot = false; act.arrowView.visibility = View.INVISIBLE
                        // The counter is reset here, before the loop below checks
                        // loopLimitReached.
                        LocaleUtils.loopCounter = 0
                        // Hide every fruit that was not hit, unless the loop guard stops it early
                        var index = 0
                        while (index < act.fruitList.size && !LocaleUtils.loopLimitReached()) {
                            // isActivated marks a fruit that was hit, so those stay visible and
                            // the rest are hidden.
                            if (!(act.fruitList.get(index) as ImageView).isActivated)
                                (act.fruitList.get(index) as ImageView).visibility = View.INVISIBLE
                            index++
                        }
                        val tagName = act.lottieViewIdName
                        act.contentParent.findViewWithTag<View>(tagName)
                            ?.let { act.contentParent.removeView(it) }
                        // The new view carries lottieViewIdName, the same tag the lookup above
                        // removes by, so the next round finds and replaces it.
                        act.lottieView = LottieAnimationView(act)
                            .apply { tag = tagName }
                        // Progress is stored with pendingCount and mistakeCount before the
                        // celebration sound starts.
                        AppContainer.get(act).getLanguageDao().updateProgressScore(act.progressId, act.pendingCount, act, act.mistakeCount)
                        ImageLoader.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, act.lottieView)
                        act.lottieView.scaleType = ImageView.ScaleType.FIT_XY
                        act.lottieView.setAnimation(
                            AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(
                                3
                            )]
                        )
                        // A praise clip is chosen at random and passed with win_kids and
                        // TaggedWrapper(27, act) to the sound call.
                        SoundManager.getInstance().play(
                            act,
                            LocaleUtils.getPraiseSounds(act)[RandomUtils.nextInt(
                                3,
                            )],
                            R.raw.win_kids,
                            TaggedWrapper(27, act),
                        )
                    } else {
                        Shoot_the_fruit.startIdleTimer(act); act.startArrowAnimation()
                    }
                }
            }

            else -> run {
                // Every type code not listed above, including 1, 12, 13, 19 and 20, lands here and
                // needs a Sort_Same_Letters_of_Word payload.
                val act = payload as Sort_Same_Letters_of_Word
                if (act.isFinishing) return
                if (i2 == 1) {
                    act.contentLayout.findViewWithTag<View>(act.lottieViewTag)
                        ?.let { act.contentLayout.removeView(it) }; act.contentLayout.addView(
                    act.winAnimationView
                ); act.winAnimationView.playAnimation()
                }
                // The win animation is removed first; then either the ad is shown with
                // MultiCallbackListener(28, this) as its listener, or, when an ad is already
                // showing, the next round starts at once.
                if (i2 == 2) act.contentLayout.removeView(act.winAnimationView)
                    .also { if (!act.interstitialAd.is_showing_ads) act.interstitialAd.show_ads(
                    act,
                    MultiCallbackListener(28, this)
                ) else act.startNewRound() }
            }
        }
    }
}
