// Stand-in for the result type FunReportSdk hands to g_2.a (see FunReportSdk).
package Z1

class l_2(val code: Int, val message: String?)
