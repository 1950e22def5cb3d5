/*
 * Contract for one configuration property: a name paired with a string value.
 */
package oracle.mds.internal.config.config_10_1_3_001;

public interface PropertyType {
    void setValue(String value);
    String getValue();
    void setName(String name);
    String getName();
}
