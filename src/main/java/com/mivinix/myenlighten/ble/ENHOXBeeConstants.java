/*
 * Frame type codes carried in the first byte of each relayed frame.
 */
package com.mivinix.myenlighten.ble;

interface ENHOXBeeConstants {
    byte BLE_FRAME_TYPE_FRAME_START = 0x00;
    byte BLE_FRAME_TYPE_FRAME_END = 0x01;
    byte BLE_FRAME_TYPE_FRAME_DATA_FRAME = 0x02;
    byte BLE_FRAME_TYPE_NONE = 0x03;

}
