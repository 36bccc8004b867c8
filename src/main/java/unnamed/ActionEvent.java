package unnamed;

/** An event that an ActionDispatcher hands on to its handler. */
public class ActionEvent {
}
