/*
 * Holds integer resource ids for six XML resources, one static field each, used as lookup keys;
 * the private constructor blocks instances.
 */
package com.pridador.smartkeyboard;

public final class R$xml {
  public static int accessibility_service_config = 2132082688;

  public static int backup_rules = 2132082689;

  public static int data_extraction_rules = 2132082690;

  public static int file_paths = 2132082691;

  public static int method = 2132082692;

  public static int pangle_file_paths = 2132082693;

  private R$xml() {}
}
