/*
 * Holds a static table of class name, field name and map key triples that DynamicConfigManager
 * reads when it builds request parameters. The table has no entries, so no version keys are added.
 */
package config;

public class ConfigRegistry {
    public static class ConfigEntry {
        public String className;
        public String fieldName;
        public String mapKey;
        public ConfigEntry(String className, String fieldName, String mapKey){
            this.className=className;
            this.fieldName=fieldName;
            this.mapKey=mapKey;
        }
    }
    public static ConfigEntry[] entries = new ConfigEntry[] {
    };
}
