// Stand-in for FunReportSdk's device-id provider (see FunReportSdk).
package Z1

interface k_2 {
    fun a(): String
    fun b(): String
    fun getMac(): String
    fun c(): String
}
