package oracle.mds.transfer;

/**
 * Filter applied to the list of TransferUnits before they are handed to a
 * TransferListener registered with it.
 */
public interface TransferUnitFilter
{
  /**
   * Filters a list of TransferUnits.
   * @param unmodifiableListOfTransferUnits the list of TransferUnits to filter
   * @return the TransferUnits kept by this filter
   */
  public TransferUnitList filter(TransferUnitList unmodifiableListOfTransferUnits);
}
