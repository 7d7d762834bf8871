/*
 * Class with no members, so its instances compare by identity, not content.
 */
package com.pridador.smartkeyboard.entity

class MemeUploadResultBean
