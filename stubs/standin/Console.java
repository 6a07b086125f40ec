// Stand-in for the game server and its console (no real server runs here): the world "world", the
// plug-in that plugin.yml names, and the actions a player would take, read one a line.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {

    private final World world = new World("world");
    private final JavaPlugin plugin;
    private Player player;

    public Console() throws ReflectiveOperationException {
        Bukkit.worlds.put(world.getName(), world);
        Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File("plugins", (String) description.get("name")));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            Bukkit.commands.put((String) name, new PluginCommand());
        }
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            try {
                console.run(line);
            } catch (RuntimeException e) {
                System.out.println("Cannot do that: " + e);
            }
        }
        console.plugin.onDisable();
    }

    // One action, as the current player
    public void run(String line) {
        String[] a = line.trim().split(" +");
        if (player == null && !a[0].equals("join")) {
            System.out.println("No player yet: join NAME first");
        } else if (a[0].startsWith("/")) {
            String[] args = Arrays.copyOfRange(a, 1, a.length);
            PluginCommand command = Bukkit.getPluginCommand(a[0].substring(1));
            if (command == null) System.out.println("Unknown command " + a[0]);
            // A command that reports failure is answered with its usage
            else if (!command.getExecutor().onCommand(player, command, a[0].substring(1), args)) player.sendMessage(a[0]);
        } else switch (a[0]) {
            case "join" -> {
                // Joining under a known name only switches the current player and fires no second
                // join event, unlike a real server, where each login fires one.
                player = Bukkit.getPlayer(a[1]);
                if (player == null) {
                    player = new Player(a[1]);
                    Bukkit.players.put(a[1], player);
                    Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
                }
            }
            case "tab" -> {
                String[] args = line.stripLeading().split(" +", -1);
                PluginCommand command = Bukkit.getPluginCommand(args[1].substring(1));
                System.out.println(command.getTabCompleter().onTabComplete(player, command, args[1].substring(1), Arrays.copyOfRange(args, 2, args.length)));
            }
            case "hold" -> player.getInventory().setHeldItemSlot(Integer.parseInt(a[1]));
            case "sneak" -> player.setSneaking(!player.isSneaking());
            case "setblock" -> block(a, 1).setType(Material.valueOf(a[4].toUpperCase()));
            case "block" -> System.out.println(block(a, 1).getType());
            case "place" -> {
                ItemStack held = player.getInventory().getItemInMainHand();
                if (held.getType() == Material.AIR) return;
                block(a, 1).setType(held.getType());
                Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(block(a, 1), block(a, 4), held, player));
                held.setAmount(held.getAmount() - 1);
            }
            case "use" -> {
                ItemStack held = player.getInventory().getItemInMainHand();
                Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK,
                        held.getType() == Material.AIR ? null : held, block(a, 1), EquipmentSlot.HAND));
            }
            case "click" -> {
                Inventory open = player.getOpenedInventory();
                int slot = Integer.parseInt(a[1]);
                if (open == null) return;
                // Nothing here picks the item up: no cursor or player inventory receives it,
                // unlike a real click, which lifts it onto the cursor.
                InventoryClickEvent click = new InventoryClickEvent(player, open, slot);
                Bukkit.getPluginManager().callEvent(click);
                // An uncancelled click takes the item out of the slot
                if (!click.isCancelled()) open.setItem(slot, null);
            }
            // Time passes only when asked: each step is one scheduler tick, where a real server
            // ticks on its own, about twenty times a second.
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(a[1]); i++) Bukkit.getScheduler().tick();
            }
            case "inv" -> System.out.println(player.getInventory());
            default -> System.out.println("Unknown action " + a[0]);
        }
    }

    private Block block(String[] a, int from) {
        return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }
}
