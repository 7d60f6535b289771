package icons

import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon

/**
 * Icons of the language support; blank placeholders of the usual 16 by 16 size.
 */
object ReSharperIcons {
    object PsiCSharp {
        val Csharp: Icon = BlankIcon
    }

    private object BlankIcon : Icon {
        override fun paintIcon(c: Component?, g: Graphics?, x: Int, y: Int) {}
        override fun getIconWidth() = 16
        override fun getIconHeight() = 16
    }
}
