package i2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One block of the profile form, its attributes by key in form order.
 */
public class AttributeBlock {
    public final String name;
    protected final Map<String, Attribute2> attributes = new LinkedHashMap<>();

    public AttributeBlock(String name) {
        this.name = name;
    }

    public Map<String, Attribute2> getAttributes() {
        return attributes;
    }
}
