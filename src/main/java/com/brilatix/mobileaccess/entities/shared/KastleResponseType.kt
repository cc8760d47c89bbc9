/*
 * Enum that pairs each response kind with the string value it carries in the `type` property.
 * Matching a received value to a constant means comparing against `type`, not the constant name.
 */
package com.brilatix.mobileaccess.entities.shared

enum class KastleResponseType(val type: String) {
    VALIDATE_AUTHORIZED_USER("validateAuthorizedUser"),
    VALIDATE_USER("validateUser"),
    GENERATE_TEMP_PIN("generateTempPin"),
    REGISTER_USER_WITH_PIN("registerUserWithPin"),
    INIT_BLE("initBle"),
    PERMISSIONS_GRANTED("permissionsGranted"),
    PERMISSIONS_DENIED("permissionsDenied"),
    LOCATION_PERMISSIONS_GRANTED("locationPermissionsGranted"),
    LOCAION_PERMISSIONS_DENIED("locationPermissionsDenied"),
    REGISTER_READER_MODEL("registerReaderModel"),
    REGISTER_READER_ERROR("registerReaderError"),
    READER_UNLOCKED("readerUnlocked"),
    REGISTER_UPDATED("readerUpdated"),
    ERROR("error"),

}
