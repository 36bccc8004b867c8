package unnamed;

/** A level fragment that reviews what was learnt; its host moves on after a pause. */
public abstract class ReviewFragment extends BaseFragment {
}
