// Stand-in for FunReportSdk's privacy and callback interface (see FunReportSdk).
package Z1

import org.json.JSONObject

interface g_2 {
    fun d()
    fun b(p0: JSONObject): Boolean
    fun a(p0: l_2)
    fun c(extraJson: String?)
}
