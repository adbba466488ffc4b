package app.geo;

/**
 * A country of the geo directory (a-geo): its id and name.
 */
public class Country {
    public int id;
    public String name;

    public Country(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
