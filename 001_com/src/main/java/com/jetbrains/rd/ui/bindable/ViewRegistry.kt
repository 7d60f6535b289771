package com.jetbrains.rd.ui.bindable

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.listControl.ITreeGridRenderer
import java.awt.GridBagConstraints
import java.awt.Insets

/** A view binder registered for a control model class: `<viewBinder model="…" implementation="…"/>`. */
class ViewBinderBean {
    var model: String? = null
    var implementation: String? = null

    val binder: ViewBinder<*> by lazy { Class.forName(implementation, true, javaClass.classLoader).getDeclaredConstructor().newInstance() as ViewBinder<*> }
}

/** A cell renderer registered for a control model class: `<cellRenderer model="…" implementation="…"/>`. */
class CellRendererBean {
    var model: String? = null
    var implementation: String? = null

    /** Renderers keep their components, so each caller gets its own. */
    fun createRenderer(): ITreeGridRenderer<*> =
        Class.forName(implementation, true, javaClass.classLoader).getDeclaredConstructor().newInstance() as ITreeGridRenderer<*>
}

/** Finds the binder or renderer registered for a control, by its class or the nearest superclass. */
object ViewRegistry {
    val VIEW_BINDER_EP = ExtensionPointName.create<ViewBinderBean>("com.jetbrains.rd.ui.viewBinder")
    val CELL_RENDERER_EP = ExtensionPointName.create<CellRendererBean>("com.jetbrains.rd.ui.cellRenderer")

    /**
     * Reads the JSON the backend sends for layout values. AWT's constraint classes are read through
     * their public fields only, since their other fields are closed to reflection.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(GridBagConstraints::class.java, publicFieldsDeserializer { GridBagConstraints() })
        .registerTypeAdapter(Insets::class.java, publicFieldsDeserializer { Insets(0, 0, 0, 0) })
        .create()

    @Suppress("UNCHECKED_CAST")
    fun getBinder(control: BeControl): ViewBinder<BeControl>? =
        find(control, VIEW_BINDER_EP.extensionList) { it.model }?.binder as ViewBinder<BeControl>?

    @Suppress("UNCHECKED_CAST")
    fun createRenderer(control: BeControl): ITreeGridRenderer<BeControl>? =
        find(control, CELL_RENDERER_EP.extensionList) { it.model }?.createRenderer() as ITreeGridRenderer<BeControl>?

    private fun <B> find(control: BeControl, beans: List<B>, model: (B) -> String?): B? =
        generateSequence<Class<*>>(control.javaClass) { it.superclass }
            .firstNotNullOfOrNull { type -> beans.firstOrNull { model(it) == type.name } }

    private fun <T : Any> publicFieldsDeserializer(create: () -> T) = JsonDeserializer { json, _, context ->
        create().also { value ->
            for ((name, element) in json.asJsonObject.entrySet()) {
                val field = value.javaClass.getField(name)
                field.set(value, context.deserialize(element, field.type))
            }
        }
    }
}
