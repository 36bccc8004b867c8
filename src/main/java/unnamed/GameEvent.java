package unnamed;

/** Something that happened in a game scene and is handed to {@link AnimationLayer#onTouch}. */
public interface GameEvent {
}
