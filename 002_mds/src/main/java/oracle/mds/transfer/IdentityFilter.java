package oracle.mds.transfer;

/**
 * TransferUnitFilter that keeps every TransferUnit of its input.
 */
public class IdentityFilter implements TransferUnitFilter
{
  public TransferUnitList filter(TransferUnitList unmodifiableListOfTransferUnits)
  {
    return unmodifiableListOfTransferUnits;
  }
}
