package app.jalrovik.handlers

import com.galnerel.edit.studio.bean.SubConfigs
import com.google.gson.reflect.TypeToken

/** Gson's type of a pack's sub_configs.json: its list of per-app overrides. */
class IconConfigListType : TypeToken<List<SubConfigs>>()
