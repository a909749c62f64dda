/*
 * Gson TypeToken that captures List<ModuleVersion> so the generic list can be deserialized.
 */
package app.background

import app.lookup.ModuleVersion
import com.google.gson.reflect.TypeToken

class ModelListType : TypeToken<List<ModuleVersion>>()
