package unnamed;

/** Gives data rewound to its start. */
public interface y60 {
    Object e();
}
