/*
 * Contract for type configuration: get or replace its single type-definitions child.
 */
package oracle.mds.internal.config.config_10_1_3_001;

public interface TypeConfigType {
    void setTypeDefinitions(TypeDefinitionsType typeDefinitionsType);
    TypeDefinitionsType getTypeDefinitions();
}
