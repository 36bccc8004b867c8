package unnamed;

/** Shows a menu and its submenus; tells its listener when one is chosen or closed. */
public class MenuController {
    public MenuBuilder rootMenu;
    public SelectionListener listener;
}
