/*
 * Holds three parts in final fields that the constructor sets once; it checks none of them for
 * null.
 */
package unnamed;

public final class ComponentTriple {

    public final FirstPart firstPart;
    public final SecondPart secondPart;
    public final ThirdPart thirdPart;

    public ComponentTriple(FirstPart first, SecondPart second, ThirdPart third) {
        firstPart = first;
        secondPart = second;
        thirdPart = third;
    }
}
