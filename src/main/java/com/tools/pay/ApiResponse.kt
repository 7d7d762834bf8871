package com.tools.pay

/** Envelope of every SDK response: {"message":{"code":..,"msg":..},"data":..}. */
class ApiResponse<T>(val message: ApiMessage? = null, val data: T? = null) {
    fun isSuccess(): Boolean = message?.isSuccess == true

    /** For Boolean data: the server answered true. */
    fun ok(): Boolean = data == true
}

/** code is 200 on success; failures carry a string code such as "H4041". */
class ApiMessage(val code: String? = null, val msg: String? = null) {
    val isSuccess: Boolean
        get() = code == "200"
}
