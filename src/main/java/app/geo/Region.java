package app.geo;

/**
 * A region of the geo directory (a-geo): its id and name.
 */
public class Region {
    public int id;
    public String name;

    public Region(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** An entry known by its id only; the name comes later (the older location screens). */
    public Region(int id) {
        this(id, "");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
