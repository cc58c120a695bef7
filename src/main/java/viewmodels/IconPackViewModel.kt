package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnerel.edit.studio.bean.IconConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The icon packs of the icon studio's list screen: the built-in packs shipped in assets
 * (`<name>/configs.json`) followed by the packs the user saved under
 * `icon_studio/configs/<name>/configs.json`. Each pack's title is its folder name.
 */
class IconPackViewModel(application: Application) : AndroidViewModel(application) {

    private val packsData = MutableLiveData<List<IconConfig>>(emptyList())
    val packs: LiveData<List<IconConfig>> = packsData

    fun loadIconPacks() {
        viewModelScope.launch(Dispatchers.IO) {
            packsData.postValue(readPacks())
        }
    }

    private fun readPacks(): List<IconConfig> {
        val context = getApplication<Application>()
        val gson = Gson()
        val packs = ArrayList<IconConfig>()
        // Some hosts list the files under the folders (e.g. "MyIconPack 1/configs.json"): the folder is the pack
        for (name in context.assets.list("").orEmpty().map { it.substringBefore('/') }.distinct().sorted()) {
            val config = try {
                context.assets.open("$name/configs.json").bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                continue
            }
            gson.fromJson(config, IconConfig::class.java)?.let { packs.add(it.apply { title = name }) }
        }
        val configs = File(context.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs")
        // "temp" holds the backup of a pack while it is saved again under another name
        val folders = configs.listFiles { file -> file.isDirectory && file.name != "temp" }.orEmpty()
        for (folder in folders.sortedBy { it.lastModified() }) {
            val file = File(folder, "configs.json")
            if (!file.exists()) continue
            val config = try {
                gson.fromJson(file.readText(Charsets.UTF_8), IconConfig::class.java)
            } catch (e: Exception) {
                null
            } ?: continue
            packs.add(config.apply { title = folder.name })
        }
        return packs
    }
}
